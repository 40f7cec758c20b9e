/*
 * Binds the match_league_round_item layout: a RelativeLayout root containing an XMRecordView named
 * imageView and a LinearLayout named matchLeagueRoungItemLl. The inflate overloads build the tree
 * detached, optionally add it to a parent, then pass it to bind. bind finds each child by ID in a
 * fixed order and throws naming the first one it cannot find.
 */
package com.cytaza.xingfenqinxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytaza.xingfenqinxuan.R;
import com.cytaza.xingfenqinxuan.camera.view.XMRecordView;

public final class MatchLeagueRoundItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final XMRecordView imageView;

  @NonNull
  public final LinearLayout matchLeagueRoungItemLl;

  private MatchLeagueRoundItemBinding(@NonNull RelativeLayout rootView,
      @NonNull XMRecordView imageView, @NonNull LinearLayout matchLeagueRoungItemLl) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.matchLeagueRoungItemLl = matchLeagueRoungItemLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchLeagueRoundItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchLeagueRoundItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item's own root. That root is what bind
    // casts and searches.
    View root = inflater.inflate(R.layout.match_league_round_item, parent, false);
    // Adding to parent needs a non-null parent; the one-argument overload avoids this by passing
    // null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchLeagueRoundItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // imageView is looked up first, so if both children are missing the reported ID is
      // imageView's.
      id = R.id.imageView;
      XMRecordView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.match_league_roung_item_ll;
      // The lookup is typed by the declared variable. If the view with this ID is not a
      // LinearLayout, the assignment throws ClassCastException rather than returning null.
      LinearLayout matchLeagueRoungItemLl = ViewBindings.findChildViewById(rootView, id);
      if (matchLeagueRoungItemLl == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new MatchLeagueRoundItemBinding((RelativeLayout) rootView, imageView,
          matchLeagueRoungItemLl);
    }
    // id holds whichever ID failed. For example, a found imageView but absent list layout yields
    // the resource name of R.id.match_league_roung_item_ll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

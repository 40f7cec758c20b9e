/*
 * Gives an activity typed, non-null handles to the views of the activity_main layout, whose root
 * is a DrawerLayout. Callers either let inflate build the view tree from the layout resource or
 * hand an existing tree to bind. Both paths end in bind, which looks up every required child by
 * id, stops at the first one that is absent and reports it by resource name. Otherwise bind passes
 * all handles to the private constructor. Every handle is a final field set once, so a binding
 * never changes after it is built and stays tied to the one view tree it was made from.
 */
package com.cytaza.xingfenqinxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytaza.xingfenqinxuan.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The top of the bound tree, returned by getRoot; bind casts the given view to DrawerLayout, so
   * this field and drawerLayout hold the same object.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Holds the same object as rootView, because bind fills it from a cast of the root itself rather
   * than from an id lookup.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText etAiSearch;

  @NonNull
  public final ImageView ivAi;

  @NonNull
  public final ImageView ivAiPoints;

  @NonNull
  public final ImageView ivAiSearch;

  @NonNull
  public final ImageView ivAiSearchClose;

  @NonNull
  public final ImageView ivAsset;

  @NonNull
  public final ImageView ivMine;

  @NonNull
  public final ImageView ivPhoneNumber;

  @NonNull
  public final ImageView ivWorkSpacePicture;

  @NonNull
  public final ImageView ivWorkSpaceVideo;

  @NonNull
  public final LinearLayout layAi;

  @NonNull
  public final LinearLayout layAiNewDialogue;

  @NonNull
  public final LinearLayout layAsset;

  @NonNull
  public final RelativeLayout layBatch;

  @NonNull
  public final FrameLayout layContent;

  @NonNull
  public final LinearLayout layMine;

  @NonNull
  public final LinearLayout layPhoneNumber;

  @NonNull
  public final FrameLayout layTab;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final LinearLayout menuDrawer;

  @NonNull
  public final RecyclerView rvAiDialogue;

  @NonNull
  public final RecyclerView rvAiSearch;

  @NonNull
  public final TextView tvAi;

  @NonNull
  public final TextView tvAiPoints;

  @NonNull
  public final TextView tvAiTitle;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvAsset;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDialogueList;

  @NonNull
  public final TextView tvMine;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvPointsDetail;

  @NonNull
  public final TextView tvPointsRecharge;

  @NonNull
  public final TextView tvWorkSpace;

  @NonNull
  public final TextView tvWorkSpacePicture;

  @NonNull
  public final TextView tvWorkSpaceVideo;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLineWorkSpace;

  /**
   * Only bind calls this, and only after every lookup succeeded, so each argument is non-null.
   * Many neighbouring parameters share a type (runs of ImageView, LinearLayout or TextView), so
   * swapping two arguments in the call at the end of bind would still compile but wire fields to
   * the wrong widgets.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull EditText etAiSearch, @NonNull ImageView ivAi, @NonNull ImageView ivAiPoints,
      @NonNull ImageView ivAiSearch, @NonNull ImageView ivAiSearchClose,
      @NonNull ImageView ivAsset, @NonNull ImageView ivMine, @NonNull ImageView ivPhoneNumber,
      @NonNull ImageView ivWorkSpacePicture, @NonNull ImageView ivWorkSpaceVideo,
      @NonNull LinearLayout layAi, @NonNull LinearLayout layAiNewDialogue,
      @NonNull LinearLayout layAsset, @NonNull RelativeLayout layBatch,
      @NonNull FrameLayout layContent, @NonNull LinearLayout layMine,
      @NonNull LinearLayout layPhoneNumber, @NonNull FrameLayout layTab,
      @NonNull LinearLayout mainContent, @NonNull LinearLayout menuDrawer,
      @NonNull RecyclerView rvAiDialogue, @NonNull RecyclerView rvAiSearch, @NonNull TextView tvAi,
      @NonNull TextView tvAiPoints, @NonNull TextView tvAiTitle, @NonNull TextView tvAll,
      @NonNull TextView tvAsset, @NonNull TextView tvCancel, @NonNull TextView tvDelete,
      @NonNull TextView tvDialogueList, @NonNull TextView tvMine, @NonNull TextView tvPhoneNumber,
      @NonNull TextView tvPointsDetail, @NonNull TextView tvPointsRecharge,
      @NonNull TextView tvWorkSpace, @NonNull TextView tvWorkSpacePicture,
      @NonNull TextView tvWorkSpaceVideo, @NonNull View viewLine,
      @NonNull View viewLineWorkSpace) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.etAiSearch = etAiSearch;
    this.ivAi = ivAi;
    this.ivAiPoints = ivAiPoints;
    this.ivAiSearch = ivAiSearch;
    this.ivAiSearchClose = ivAiSearchClose;
    this.ivAsset = ivAsset;
    this.ivMine = ivMine;
    this.ivPhoneNumber = ivPhoneNumber;
    this.ivWorkSpacePicture = ivWorkSpacePicture;
    this.ivWorkSpaceVideo = ivWorkSpaceVideo;
    this.layAi = layAi;
    this.layAiNewDialogue = layAiNewDialogue;
    this.layAsset = layAsset;
    this.layBatch = layBatch;
    this.layContent = layContent;
    this.layMine = layMine;
    this.layPhoneNumber = layPhoneNumber;
    this.layTab = layTab;
    this.mainContent = mainContent;
    this.menuDrawer = menuDrawer;
    this.rvAiDialogue = rvAiDialogue;
    this.rvAiSearch = rvAiSearch;
    this.tvAi = tvAi;
    this.tvAiPoints = tvAiPoints;
    this.tvAiTitle = tvAiTitle;
    this.tvAll = tvAll;
    this.tvAsset = tvAsset;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
    this.tvDialogueList = tvDialogueList;
    this.tvMine = tvMine;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvPointsDetail = tvPointsDetail;
    this.tvPointsRecharge = tvPointsRecharge;
    this.tvWorkSpace = tvWorkSpace;
    this.tvWorkSpacePicture = tvWorkSpacePicture;
    this.tvWorkSpaceVideo = tvWorkSpaceVideo;
    this.viewLine = viewLine;
    this.viewLineWorkSpace = viewLineWorkSpace;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    // Returns the same DrawerLayout that drawerLayout exposes; repeated calls give the identical
    // object.
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout attributes are not resolved
    // against any container and the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with attachToParent true, addView is
   * called on parent directly.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout attributes become layout params for that container,
    // but attach is always false: with true, LayoutInflater would return parent instead of the new
    // root, and bind would be handed the wrong view.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, using the layout params produced by the inflate
      // call above.
      parent.addView(root);
    }
    // Binding runs after attaching, so if a lookup fails the exception is thrown with the root
    // already inside parent.
    return bind(root);
  }

  /**
   * Works on any already-built tree whose root is a DrawerLayout. A root of another type makes the
   * cast below throw ClassCastException, and a missing required child ends in a
   * NullPointerException naming that child. Nothing is cached, so each call repeats every lookup
   * and returns a new binding.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup jump with a single break to the shared error path
    // after it. id is reassigned just before each lookup, so on a break it still holds the id that
    // was not found. The label and the later String local can both be called missingId because
    // Java keeps labels and variables in separate namespaces.
    missingId: {
      // The root itself is the drawer, so it is cast rather than searched for; this cast runs
      // first, so a wrong root type fails before any child lookup.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // Every step below repeats one pattern: record the id, search below rootView for a view with
      // that id, and break out if none is found.
      id = R.id.et_ai_search;
      // The result type is inferred from the local variable, so a view with this id that is not an
      // EditText makes the assignment throw ClassCastException rather than yield null.
      EditText etAiSearch = ViewBindings.findChildViewById(rootView, R.id.et_ai_search);
      if (etAiSearch == null) {
        break missingId;
      }

      id = R.id.iv_ai;
      ImageView ivAi = ViewBindings.findChildViewById(rootView, R.id.iv_ai);
      if (ivAi == null) {
        break missingId;
      }

      id = R.id.iv_ai_points;
      ImageView ivAiPoints = ViewBindings.findChildViewById(rootView, R.id.iv_ai_points);
      if (ivAiPoints == null) {
        break missingId;
      }

      id = R.id.iv_ai_search;
      ImageView ivAiSearch = ViewBindings.findChildViewById(rootView, R.id.iv_ai_search);
      if (ivAiSearch == null) {
        break missingId;
      }

      id = R.id.iv_ai_search_close;
      ImageView ivAiSearchClose = ViewBindings.findChildViewById(rootView, R.id.iv_ai_search_close);
      if (ivAiSearchClose == null) {
        break missingId;
      }

      id = R.id.iv_asset;
      ImageView ivAsset = ViewBindings.findChildViewById(rootView, R.id.iv_asset);
      if (ivAsset == null) {
        break missingId;
      }

      id = R.id.iv_mine;
      ImageView ivMine = ViewBindings.findChildViewById(rootView, R.id.iv_mine);
      if (ivMine == null) {
        break missingId;
      }

      id = R.id.iv_phone_number;
      ImageView ivPhoneNumber = ViewBindings.findChildViewById(rootView, R.id.iv_phone_number);
      if (ivPhoneNumber == null) {
        break missingId;
      }

      id = R.id.iv_work_space_picture;
      ImageView ivWorkSpacePicture = ViewBindings.findChildViewById(rootView, R.id.iv_work_space_picture);
      if (ivWorkSpacePicture == null) {
        break missingId;
      }

      id = R.id.iv_work_space_video;
      ImageView ivWorkSpaceVideo = ViewBindings.findChildViewById(rootView, R.id.iv_work_space_video);
      if (ivWorkSpaceVideo == null) {
        break missingId;
      }

      id = R.id.lay_ai;
      LinearLayout layAi = ViewBindings.findChildViewById(rootView, R.id.lay_ai);
      if (layAi == null) {
        break missingId;
      }

      id = R.id.lay_ai_new_dialogue;
      LinearLayout layAiNewDialogue = ViewBindings.findChildViewById(rootView, R.id.lay_ai_new_dialogue);
      if (layAiNewDialogue == null) {
        break missingId;
      }

      id = R.id.lay_asset;
      LinearLayout layAsset = ViewBindings.findChildViewById(rootView, R.id.lay_asset);
      if (layAsset == null) {
        break missingId;
      }

      id = R.id.lay_batch;
      RelativeLayout layBatch = ViewBindings.findChildViewById(rootView, R.id.lay_batch);
      if (layBatch == null) {
        break missingId;
      }

      id = R.id.lay_content;
      FrameLayout layContent = ViewBindings.findChildViewById(rootView, R.id.lay_content);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.lay_mine;
      LinearLayout layMine = ViewBindings.findChildViewById(rootView, R.id.lay_mine);
      if (layMine == null) {
        break missingId;
      }

      id = R.id.lay_phone_number;
      LinearLayout layPhoneNumber = ViewBindings.findChildViewById(rootView, R.id.lay_phone_number);
      if (layPhoneNumber == null) {
        break missingId;
      }

      id = R.id.lay_tab;
      FrameLayout layTab = ViewBindings.findChildViewById(rootView, R.id.lay_tab);
      if (layTab == null) {
        break missingId;
      }

      id = R.id.main_content;
      LinearLayout mainContent = ViewBindings.findChildViewById(rootView, R.id.main_content);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.menu_drawer;
      LinearLayout menuDrawer = ViewBindings.findChildViewById(rootView, R.id.menu_drawer);
      if (menuDrawer == null) {
        break missingId;
      }

      id = R.id.rv_ai_dialogue;
      RecyclerView rvAiDialogue = ViewBindings.findChildViewById(rootView, R.id.rv_ai_dialogue);
      if (rvAiDialogue == null) {
        break missingId;
      }

      id = R.id.rv_ai_search;
      RecyclerView rvAiSearch = ViewBindings.findChildViewById(rootView, R.id.rv_ai_search);
      if (rvAiSearch == null) {
        break missingId;
      }

      id = R.id.tv_ai;
      TextView tvAi = ViewBindings.findChildViewById(rootView, R.id.tv_ai);
      if (tvAi == null) {
        break missingId;
      }

      id = R.id.tv_ai_points;
      TextView tvAiPoints = ViewBindings.findChildViewById(rootView, R.id.tv_ai_points);
      if (tvAiPoints == null) {
        break missingId;
      }

      id = R.id.tv_ai_title;
      TextView tvAiTitle = ViewBindings.findChildViewById(rootView, R.id.tv_ai_title);
      if (tvAiTitle == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, R.id.tv_all);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_asset;
      TextView tvAsset = ViewBindings.findChildViewById(rootView, R.id.tv_asset);
      if (tvAsset == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, R.id.tv_delete);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_dialogue_list;
      TextView tvDialogueList = ViewBindings.findChildViewById(rootView, R.id.tv_dialogue_list);
      if (tvDialogueList == null) {
        break missingId;
      }

      id = R.id.tv_mine;
      TextView tvMine = ViewBindings.findChildViewById(rootView, R.id.tv_mine);
      if (tvMine == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, R.id.tv_phone_number);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_points_detail;
      TextView tvPointsDetail = ViewBindings.findChildViewById(rootView, R.id.tv_points_detail);
      if (tvPointsDetail == null) {
        break missingId;
      }

      id = R.id.tv_points_recharge;
      TextView tvPointsRecharge = ViewBindings.findChildViewById(rootView, R.id.tv_points_recharge);
      if (tvPointsRecharge == null) {
        break missingId;
      }

      id = R.id.tv_work_space;
      TextView tvWorkSpace = ViewBindings.findChildViewById(rootView, R.id.tv_work_space);
      if (tvWorkSpace == null) {
        break missingId;
      }

      id = R.id.tv_work_space_picture;
      TextView tvWorkSpacePicture = ViewBindings.findChildViewById(rootView, R.id.tv_work_space_picture);
      if (tvWorkSpacePicture == null) {
        break missingId;
      }

      id = R.id.tv_work_space_video;
      TextView tvWorkSpaceVideo = ViewBindings.findChildViewById(rootView, R.id.tv_work_space_video);
      if (tvWorkSpaceVideo == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Typed as plain View, so any widget carrying view_line passes this check; only its absence
      // fails.
      View viewLine = ViewBindings.findChildViewById(rootView, R.id.view_line);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line_work_space;
      // The last check; getting past it means every required id was found, and if only this one is
      // missing, all earlier lookups have already run before the break.
      View viewLineWorkSpace = ViewBindings.findChildViewById(rootView, R.id.view_line_work_space);
      if (viewLineWorkSpace == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so no null reaches the constructor even
      // though it checks nothing itself.
      return new ActivityMainBinding((DrawerLayout) rootView, drawerLayout, etAiSearch, ivAi,
          ivAiPoints, ivAiSearch, ivAiSearchClose, ivAsset, ivMine, ivPhoneNumber,
          ivWorkSpacePicture, ivWorkSpaceVideo, layAi, layAiNewDialogue, layAsset, layBatch,
          layContent, layMine, layPhoneNumber, layTab, mainContent, menuDrawer, rvAiDialogue,
          rvAiSearch, tvAi, tvAiPoints, tvAiTitle, tvAll, tvAsset, tvCancel, tvDelete, tvDialogueList,
          tvMine, tvPhoneNumber, tvPointsDetail, tvPointsRecharge, tvWorkSpace, tvWorkSpacePicture,
          tvWorkSpaceVideo, viewLine, viewLineWorkSpace);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name of
    // the form package:id/entry, so a missing iv_ai_search_close is reported by a name ending in
    // ":id/iv_ai_search_close" rather than by a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller receives no partial binding: for example, if one layout variant for another
    // configuration leaves out any of these ids, binding that tree always ends here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Pairs an integer "camid" with a nested list of integer lists under the key "points".
 */
package com.pelvatix.library_core.platform.bean.response.capabilitySet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class SplitItem implements Serializable {

    @SerializedName("camid")
    private int camid;
    /**
     * Gson builds ArrayList instances here because the declared type is concrete, and an absent
     * key leaves null. getPoints returns the stored list itself, so edits by a caller change this
     * object.
     */
    private ArrayList<ArrayList<Integer>> points;

    public SplitItem() {
    }

    /**
     * The list is stored by reference, not copied.
     */
    public SplitItem(int camid, ArrayList<ArrayList<Integer>> points) {
        this.camid = camid;
        this.points = points;
    }

    public int getCamid() {
        return camid;
    }

    public void setCamid(int camid) {
        this.camid = camid;
    }

    public ArrayList<ArrayList<Integer>> getPoints() {
        return points;
    }

    public void setPoints(ArrayList<ArrayList<Integer>> points) {
        this.points = points;
    }

    @Override
    public String toString() {
        return "SplitItem{" +
                "camid=" + camid +
                ", points=" + points +
                '}';
    }
}

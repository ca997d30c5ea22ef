/*
 * Converts between shop-type labels and numeric type ids, using the same nine string resources in
 * both directions. addType compares a label with the localized strings and stores the matching id
 * in a Bundle under "userId". isShopeType turns an id back into its label through App.mContext.
 * The id–label pairs in the two methods match one for one, so a type added to one method needs its
 * twin in the other.
 */
package com.example.gaowen38.utils;

import android.content.Context;
import android.os.Bundle;

import com.example.gaowen38.R;
import com.example.gaowen38.globel.App;

public class CommercialTenantTypeUtils {
    /**
     * Tests the label against each resource in turn and stops at the first match. An unmatched
     * label leaves the bundle untouched, and a null type throws NullPointerException from equals.
     * Because the labels come from context.getString, the type must be in the same language as the
     * running locale; for example, the localized fitness label puts userId 13.
     */
    public static void addType(Context context, Bundle bundle, String type) {
        if (type.equals(context.getString(R.string.web_celebrity_shop))) {
            bundle.putInt("userId", 9);
            return;
        }
        if (type.equals(context.getString(R.string.home_party))) {
            bundle.putInt("userId", 2);
            return;
        }
        if (type.equals(context.getString(R.string.ktv))) {
            bundle.putInt("userId", 15);
            return;
        }
        if (type.equals(context.getString(R.string.athletics))) {
            bundle.putInt("userId", 14);
            return;
        }

        //纹身

        if (type.equals(context.getString(R.string.tattoo))) {
            bundle.putInt("userId", 4);
            return;
        }
        //夜生活娱乐场所
        if (type.equals(context.getString(R.string.night_entertainment_venue))) {
            bundle.putInt("userId", 6);
            return;
        }
        //13健身房
        if (type.equals(context.getString(R.string.fitness))) {
            bundle.putInt("userId", 13);
            return;
        }
        //宠物
        if (type.equals(context.getString(R.string.pet))) {
            bundle.putInt("userId", 17);
            return;
        }
        if (type.equals(context.getString(R.string.catering))) {
            bundle.putInt("userId", 10);
            return;
        }
    }

    /**
     * This is the inverse of addType: 13 gives the fitness label and 10 gives the catering label.
     * Any id outside the nine handled here falls through to null, so callers must check the
     * result.
     */
    public static String isShopeType(int typeId) {
        if (typeId == 9) {
            return App.mContext.getString(R.string.web_celebrity_shop);
        }
        if (typeId == 2) {
            return App.mContext.getString(R.string.home_party);
        }
        if (typeId == 15) {
            return App.mContext.getString(R.string.ktv);
        }
        if (typeId == 14) {
            return App.mContext.getString(R.string.athletics);
        }
        if (typeId == 4) {
            return App.mContext.getString(R.string.tattoo);
        }
        //夜生活娱乐场所
        if (typeId == 6) {
            return App.mContext.getString(R.string.night_entertainment_venue);
        }
        //13健身房
        if (typeId == 13) {
            return App.mContext.getString(R.string.fitness);
        }
        //17宠物
        if (typeId == 17) {
            return App.mContext.getString(R.string.pet);
        }
        //10餐饮
        if (typeId == 10) {
            return App.mContext.getString(R.string.catering);
        }
        return null;
    }
}

/*
 * Builds the navigation action that carries a chosen support issue category from the category
 * screen to the support form. The static factory creates an action object that keeps the category
 * in a map under the key "issueType". The navigation library reads getActionId and getArguments
 * from that object to perform the move and pack the category into a Bundle. setIssueType
 * overwrites the stored value, and equals and hashCode compare both the stored category and the
 * action id.
 */
package com.caldalia.au.nui2.supportScreen.fragments;

import androidx.navigation.NavDirections;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;

import com.caldalia.au.nui2.supportScreen.models.SupportIssuesCategoryModel;

import java.io.Serializable;
import java.util.HashMap;

public class SupportIssueCategoryFragmentDirections {

    /**
     * Private, so the class is used only through its static factory.
     */
    private SupportIssueCategoryFragmentDirections() {

    }

    public static ActionSupportIssueCategoryFragmentToSupportFormFragment actionSupportIssueCategoryFragmentToSupportFormFragment(SupportIssuesCategoryModel issueType) {
        return new ActionSupportIssueCategoryFragmentToSupportFormFragment(issueType);
    }

    public static class ActionSupportIssueCategoryFragmentToSupportFormFragment implements NavDirections {

        /**
         * Holds argument values by name; the map is raw, so each read casts back to
         * SupportIssuesCategoryModel.
         */
        private final HashMap arguments = new HashMap();

        /**
         * The key is stored even when issueType is null, so getArguments always writes an
         * "issueType" entry for actions built here.
         */
        private ActionSupportIssueCategoryFragmentToSupportFormFragment(SupportIssuesCategoryModel issueType) {
            this.arguments.put("issueType", issueType);
        }

        /**
         * Replaces the stored category and returns this, so calls can be chained before
         * navigating.
         */
        public ActionSupportIssueCategoryFragmentToSupportFormFragment setIssueType(SupportIssuesCategoryModel issueType) {
            this.arguments.put("issueType", issueType);
            return this;
        }

        @Override
        @SuppressLint("RestrictedApi")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("issueType")) {
                SupportIssuesCategoryModel issueType = (SupportIssuesCategoryModel) arguments.get("issueType");
                // The Parcelable test is on the class, not the value, so every non-null value
                // takes the same branch. A null value always takes the Parcelable branch and is
                // stored as a null Parcelable.
                if (Parcelable.class.isAssignableFrom(SupportIssuesCategoryModel.class) || issueType == null) {
                    __result.putParcelable("issueType", Parcelable.class.cast(issueType));
                } else if (Serializable.class.isAssignableFrom(SupportIssuesCategoryModel.class)) {
                    __result.putSerializable("issueType", Serializable.class.cast(issueType));
                } else {
                    // Reached only when the value is non-null and the model class is neither
                    // Parcelable nor Serializable, so the failure surfaces when navigation asks
                    // for the arguments.
                    throw new UnsupportedOperationException(SupportIssuesCategoryModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return com.caldalia.au.R.id.action_supportIssueCategoryFragment_to_supportFormFragment;
        }

        @SuppressWarnings("unchecked")
        public SupportIssuesCategoryModel getIssueType() {
            return (SupportIssuesCategoryModel) arguments.get("issueType");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionSupportIssueCategoryFragmentToSupportFormFragment that = (ActionSupportIssueCategoryFragmentToSupportFormFragment) object;
            // Key presence is compared first, so an action that lacks the key never equals one
            // that holds a null category.
            if (arguments.containsKey("issueType") != that.arguments.containsKey("issueType")) {
                return false;
            }
            // Null-safe comparison: two null categories count as equal, while null against a
            // non-null category does not.
            if (getIssueType() != null ? !getIssueType().equals(that.getIssueType()) : that.getIssueType() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Worked example: with a null category, result becomes 31 * 1 + 0 = 31. The next line
            // then gives 31 * 31 + actionId = 961 + actionId.
            result = 31 * result + (getIssueType() != null ? getIssueType().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionSupportIssueCategoryFragmentToSupportFormFragment(actionId=" + getActionId() + "){"
                    + "issueType=" + getIssueType()
                    + "}";
        }
    }
}

/*
 * Holds the single navigation argument issueType, a SupportIssuesCategoryModel, for the support
 * form screen, keeping it in a map under the key "issueType". fromBundle and fromSavedStateHandle
 * read it in and throw when the key is absent. toBundle and toSavedStateHandle write it back out,
 * choosing Parcelable or Serializable by checking the model class at runtime. equals and hashCode
 * compare the stored value, and the nested Builder creates new instances or copies existing ones.
 */
package com.caldalia.au.nui2.supportScreen.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.lifecycle.SavedStateHandle;

import com.caldalia.au.nui2.supportScreen.models.SupportIssuesCategoryModel;

import java.io.Serializable;
import java.util.HashMap;

public class SupportFormFragmentArgs {
    /**
     * Raw map that stays empty until a factory or the Builder fills it. getIssueType returns null
     * both when the key is absent and when it maps to null.
     */
    private final HashMap arguments = new HashMap();

    private SupportFormFragmentArgs() {
    }

    private SupportFormFragmentArgs(HashMap argumentsMap) {
        arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static SupportFormFragmentArgs fromBundle(@NonNull Bundle bundle) {
        SupportFormFragmentArgs __result = new SupportFormFragmentArgs();
        // The class loader is set so the bundle can rebuild the app's model class when it
        // unparcels it.
        bundle.setClassLoader(SupportFormFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("issueType")) {
            SupportIssuesCategoryModel issueType;
            // The type check happens at runtime. A model class that is neither Parcelable nor
            // Serializable fails here with UnsupportedOperationException instead of a cast error
            // later.
            if (Parcelable.class.isAssignableFrom(SupportIssuesCategoryModel.class) || Serializable.class.isAssignableFrom(SupportIssuesCategoryModel.class)) {
                issueType = (SupportIssuesCategoryModel) bundle.get("issueType");
            } else {
                throw new UnsupportedOperationException(SupportIssuesCategoryModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            __result.arguments.put("issueType", issueType);
        } else {
            // This is what the form fragment's fromBundle call hits if the screen is opened
            // without the argument.
            throw new IllegalArgumentException("Required argument \"issueType\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static SupportFormFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        SupportFormFragmentArgs __result = new SupportFormFragmentArgs();
        if (savedStateHandle.contains("issueType")) {
            SupportIssuesCategoryModel issueType;
            // Unlike fromBundle, this path does no type check and casts the stored value directly.
            issueType = (SupportIssuesCategoryModel) savedStateHandle.get("issueType");
            __result.arguments.put("issueType", issueType);
        } else {
            throw new IllegalArgumentException("Required argument \"issueType\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public SupportIssuesCategoryModel getIssueType() {
        return (SupportIssuesCategoryModel) arguments.get("issueType");
    }

    @SuppressWarnings("unused")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("issueType")) {
            SupportIssuesCategoryModel issueType = (SupportIssuesCategoryModel) arguments.get("issueType");
            // A null value takes the Parcelable branch too. Class.cast passes null through, so the
            // key is written with a null value rather than dropped.
            if (Parcelable.class.isAssignableFrom(SupportIssuesCategoryModel.class) || issueType == null) {
                __result.putParcelable("issueType", (Parcelable) Parcelable.class.cast(issueType));
            } else if (Serializable.class.isAssignableFrom(SupportIssuesCategoryModel.class)) {
                __result.putSerializable("issueType", (Serializable) Serializable.class.cast(issueType));
            } else {
                throw new UnsupportedOperationException(SupportIssuesCategoryModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @SuppressWarnings("unused")
    @NonNull
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("issueType")) {
            SupportIssuesCategoryModel issueType = (SupportIssuesCategoryModel) arguments.get("issueType");
            if (Parcelable.class.isAssignableFrom(SupportIssuesCategoryModel.class) || issueType == null) {
                __result.set("issueType", (Parcelable) Parcelable.class.cast(issueType));
            } else if (Serializable.class.isAssignableFrom(SupportIssuesCategoryModel.class)) {
                __result.set("issueType", (Serializable) Serializable.class.cast(issueType));
            } else {
                throw new UnsupportedOperationException(SupportIssuesCategoryModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SupportFormFragmentArgs that = (SupportFormFragmentArgs) object;
        // Key presence is compared first, so args without the key and args whose key maps to null
        // are unequal, even though both return null from getIssueType.
        if (arguments.containsKey("issueType") != that.arguments.containsKey("issueType")) {
            return false;
        }
        if (getIssueType() != null ? !getIssueType().equals(that.getIssueType()) : that.getIssueType() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Uses only the value, so both of those cases hash to 31 (31 * 1 + 0). Equal objects still
        // always share a hash.
        result = 31 * result + (getIssueType() != null ? getIssueType().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SupportFormFragmentArgs{"
                + "issueType=" + getIssueType()
                + "}";
    }

    /**
     * Builds new args instances. build copies the map through the private constructor's putAll, so
     * later setIssueType calls on the builder do not change instances already built.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Copy constructor: starts from another instance's entries, including a missing or null
         * issueType.
         */
        public Builder(SupportFormFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        public Builder(@NonNull SupportIssuesCategoryModel issueType) {
            this.arguments.put("issueType", issueType);
        }

        @NonNull
        public SupportFormFragmentArgs build() {
            SupportFormFragmentArgs result = new SupportFormFragmentArgs(arguments);
            return result;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setIssueType(@NonNull SupportIssuesCategoryModel issueType) {
            this.arguments.put("issueType", issueType);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public SupportIssuesCategoryModel getIssueType() {
            return (SupportIssuesCategoryModel) arguments.get("issueType");
        }
    }
}

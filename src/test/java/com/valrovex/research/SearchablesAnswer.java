/*
 * Answers SearchManager.getSearchableInfo from package-manager meta-data. The asking activity's
 * default_searchable entry names the searchable activity, and a hidden SearchableInfo factory
 * turns that activity's meta-data into the result.
 */
package com.valrovex.research;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The system's search service: it finds an activity's searchable set-up from the manifest, through
 * its default_searchable meta-data, as Android does.
 */
@Implements(SearchManager.class)
public class SearchablesAnswer {

    @Implementation
    protected SearchableInfo getSearchableInfo(ComponentName component) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PackageManager packages = context.getPackageManager();
        // The asking activity must declare this meta-data; without it, name is null and the next
        // step throws.
        String name = packages.getActivityInfo(component, PackageManager.GET_META_DATA).metaData.getString("android.app.default_searchable");
        ActivityInfo searchable = packages.getActivityInfo(new ComponentName(component.getPackageName(),
                name.startsWith(".") ? component.getPackageName() + name : name), PackageManager.GET_META_DATA);
        // Calls the hidden static getActivityMetaData through reflection, passing 0 for its int
        // argument.
        return (SearchableInfo) SearchableInfo.class.getDeclaredMethod("getActivityMetaData", Context.class, ActivityInfo.class, int.class)
                .invoke(null, context, searchable, 0);
    }
}

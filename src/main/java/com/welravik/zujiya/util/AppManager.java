/*
 * Tracks BaseActivity instances in one process-wide list so they can be finished one at a time,
 * all at once, or all except the current one, and found by exact class; the single manager is
 * created lazily through the Hold holder class.
 */
package com.welravik.zujiya.util;

import android.app.Activity;

import com.welravik.zujiya.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class AppManager {
    private List<BaseActivity> activityList;

    private AppManager()
    {
        activityList = new ArrayList<>();
    }

    /**
     * The JVM initializes Hold, and so creates the manager, on the first getInstance call, and
     * class initialization is thread-safe.
     */
    private static class Hold
    {
        private static AppManager manager=new AppManager();
    }

    public static AppManager getInstance()
    {
        return Hold.manager;
    }

    public void add(BaseActivity activity)
    {
        activityList.add(activity);
    }

    public void remove(Activity activity)
    {
        if(activityList.lastIndexOf(activity)!=-1)
        {
            activity.finish();
            activityList.remove(activity);
        }
    }

    public void finish(BaseActivity activity)
    {
        activity.finish();
        activityList.remove(activity);
    }

    public void finishAll(BaseActivity currentActivity)
    {
        ListIterator<BaseActivity> iterator = activityList.listIterator();
        while (iterator.hasNext())
        {
            BaseActivity activity=iterator.next();
            // The current activity stays in the list; iterator.remove shrinks the list during the
            // loop without a ConcurrentModificationException.
            if(activity.equals(currentActivity))continue;
            activity.finish();
            iterator.remove();
        }
    }

    public void finishAll()
    {
        ListIterator<BaseActivity> iterator = activityList.listIterator();
        while (iterator.hasNext())
        {
            BaseActivity activity=iterator.next();
            activity.finish();
            iterator.remove();
        }
    }

    public <T extends BaseActivity> T get(Class<T> classActivity)
    {
        for (BaseActivity baseActivity:activityList)
        {
            // Requires an exact class match, so a subclass of classActivity is not returned; the
            // first match wins, and null means none is tracked.
            if(baseActivity.getClass().equals(classActivity))
            {
                return  (T)baseActivity;
            }
        }
        return null;
    }
}

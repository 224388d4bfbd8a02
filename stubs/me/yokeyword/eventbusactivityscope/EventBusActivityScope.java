// Stand-in for me.yokeyword.eventbusactivityscope.EventBusActivityScope: one EventBus per activity,
// so events posted in one activity reach only that activity's subscribers.
package me.yokeyword.eventbusactivityscope;

import android.app.Activity;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;
import java.util.WeakHashMap;

public class EventBusActivityScope {

    private static final Map<Activity, EventBus> sBuses = new WeakHashMap<>();

    public static synchronized EventBus getDefault(Activity activity) {
        EventBus bus = sBuses.get(activity);
        if (bus == null) {
            bus = new EventBus();
            sBuses.put(activity, bus);
        }
        return bus;
    }
}

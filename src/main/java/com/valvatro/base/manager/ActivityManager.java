package com.valvatro.base.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Activity 管理类
 * Keeps the started activities in a stack. An activity leaves the stack when it is destroyed,
 * through the lifecycle callbacks registered on the first push.
 */
public class ActivityManager {
    private static ActivityManager instance;
    private final Stack<Activity> activityStack = new Stack<>();
    // The application whose lifecycle callbacks are registered. A new application (as in a fresh
    // test run) registers them again.
    private Application registeredApplication;

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {
        if (instance == null) {
            synchronized (ActivityManager.class) {
                if (instance == null) {
                    instance = new ActivityManager();
                }
            }
        }
        return instance;
    }

    /**
     * 添加Activity到栈
     */
    public void pushActivity(Activity activity) {
        Application application = activity.getApplication();
        if (application != registeredApplication) {
            registeredApplication = application;
            application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    activityStack.remove(activity);
                }
            });
        }
        activityStack.push(activity);
    }

    /**
     * 结束并移除栈顶Activity
     */
    public void popActivity() {
        if (!activityStack.isEmpty()) {
            activityStack.pop().finish();
        }
    }

    /**
     * 结束栈内所有Activity
     * Only finishes the activities; the process is not killed.
     */
    public void AppExit(Context context) {
        // A copy is walked, so an activity removed from the stack meanwhile does not break the
        // loop.
        for (Activity activity : new ArrayList<>(activityStack)) {
            activity.finish();
        }
        activityStack.clear();
    }
}

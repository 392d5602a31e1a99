/*
 * Boots the app under Robolectric as its launcher would, runs fifteen seconds of main-looper work
 * in virtual time, and prints what the screen shows. The launcher activity is resolved from the
 * manifest. The test records the first URL its WebView loaded, then walks the visible view tree
 * and reports how many views each banner place holds. It asserts nothing, so its output is only
 * for reading.
 */
package com.elvirel.findthedifference6;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/** The app's start in its host, Robolectric (mvn test -Dtest=AppStart): opens the launcher activity and prints the screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Routes android.util.Log lines to standard output so they appear among the printout.
        ShadowLog.stream = System.out;
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Looked up by name from the launch intent, so the run follows whichever activity the
        // manifest marks as launcher.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, launch).create();
        // Read right after create, so it holds the URL loaded during onCreate, before later
        // lifecycle steps or posted work load anything else.
        String gamePage = shadowOf((WebView) controller.get().findViewById(R.id.webView)).getLastLoadedUrl();
        Activity activity = controller.start().postCreate(null).resume().visible().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));

        System.out.println("== " + launcher.getSimpleName() + " shows:");
        print(activity.getWindow().getDecorView());
        System.out.println("== game page loaded: " + gamePage);
        // The MAX count is the content root's children minus one, which assumes the screen's own
        // layout is the root's only other child.
        System.out.println("== banner places: " + banners(activity.findViewById(R.id.googlebannerAdLayout)) + ", "
                + banners(activity.findViewById(R.id.unitybannerAdLayout)) + ", " + banners(activity.findViewById(R.id.ironbannerAdLayout))
                + ", screen bottom (MAX): " + (((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount() - 1));
    }

    /**
     * Walks depth-first, and a hidden view cuts off its whole subtree; buttons print as text
     * because they are TextViews, and other leaf views print only when they have an id.
     */
    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            System.out.println("text: " + ((TextView) view).getText());
        } else if (view instanceof WebView) {
            System.out.println("view: game page");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        } else if (view.getId() != View.NO_ID) {
            System.out.println("view: " + view.getResources().getResourceEntryName(view.getId()));
        }
    }

    private static String banners(View place) {
        return place.getResources().getResourceEntryName(place.getId()) + " " + ((ViewGroup) place).getChildCount();
    }
}

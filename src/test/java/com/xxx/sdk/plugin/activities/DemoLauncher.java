/*
 * Runs as a program through main, which starts the single launch test with JUnitCore; launch
 * builds MainActivity and print walks its content view.
 */
package com.xxx.sdk.plugin.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the demo app under Robolectric, the Android host here: creates MainActivity, the
 * manifest's launcher activity, and prints what its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class DemoLauncher {

	public static void main(String[] args) {
		System.setProperty("robolectric.usePreinstrumentedJars", "false");
		// Exit code 0 only when the test passed, 1 otherwise.
		System.exit(JUnitCore.runClasses(DemoLauncher.class).wasSuccessful() ? 0 : 1);
	}

	@Test
	public void launch() {
		// setup() takes the activity through create, start and resume, so the layout exists before
		// it is read.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		System.out.println("== " + activity.getTitle());
		print(activity.getWindow().getDecorView().findViewById(android.R.id.content));
	}

	private static void print(View view) {
		// TextView is tested first, so a Button, being a TextView, prints its text and is not
		// searched; views that are neither print nothing.
		if (view instanceof TextView) {
			System.out.println("[" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}

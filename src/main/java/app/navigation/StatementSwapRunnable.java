/*
 * Slides new content into MainActivity's statement area with spring animations, using a width
 * passed in by the caller. Type 0 swaps the bottom menu's text and background and springs it in
 * from the right, handing off to SpringEndListener type 0. Any other type draws a random statement
 * from StatementsSettings.remainingStatements, refilling that pool from defaultStatements when it
 * is empty. It writes the statement to the top and bottom texts, springs the top in, and 75 ms
 * later queues MainActionRunnable type 3 for the bottom. The pool, currentStatement and
 * statementCounter in StatementsSettings are shared with the rest of the app.
 */
package app.navigation;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

import com.vellaren.wouldyourather.ui.activities.MainActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import app.core.AppInfo;
import app.statements.Statement;
import app.statements.StatementsSettings;
import cache.BoundedCache;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.markers.KMutableCollection;

public final class StatementSwapRunnable implements Runnable
{
	public final int type;

	public final MainActivity activity;

	/**
	 * Base for the off-screen start position: each animated view starts at half this width plus
	 * half its own width to the right of its resting place.
	 */
	public final float width;

	public StatementSwapRunnable(final MainActivity mainActivity, final float width, final int type) {
		this.type = type;
		this.activity = mainActivity;
		this.width = width;
	}

	@Override
	public final void run() {
		final float width = this.width;
		final MainActivity activity = this.activity;
		boolean contains = false;

		switch (type) {
			case 0: {
				final BoundedCache cache = MainActivity.Companion;
				Intrinsics.checkNotNullParameter(activity, "this$0");
				final TextView bottomMenuText = activity.bottomMenuText;
				if (bottomMenuText == null) {
					Intrinsics.throwUninitializedPropertyAccessException("bottomMenuText");
					throw null;
				}
				bottomMenuText.setText(activity.getString(2131820573));

				final View bottomMenuView = activity.bottomMenuView;
				if (bottomMenuView == null) {
					Intrinsics.throwUninitializedPropertyAccessException("bottomMenuView");
					throw null;
				}
				bottomMenuView.setBackgroundResource(2131165472);

				final View slideInText = activity.bottomMenuText;
				if (slideInText == null) {
					Intrinsics.throwUninitializedPropertyAccessException("bottomMenuText");
					throw null;
				}
				// With width 1080 and a 400-wide text, translationX starts at 540 + 200 = 740,
				// which puts the left edge of a horizontally centred view exactly at the screen's
				// right edge.
				slideInText.setTranslationX(width / 2 + slideInText.getWidth() / 2);

				final TextView springText = activity.bottomMenuText;
				if (springText == null) {
					Intrinsics.throwUninitializedPropertyAccessException("bottomMenuText");
					throw null;
				}
				final SpringAnimation spring = new SpringAnimation(springText, DynamicAnimation.TRANSLATION_X, 0.0f);
				final SpringForce force = spring.getSpring();
				force.setStiffness(SpringForce.STIFFNESS_LOW);
				force.setDampingRatio(SpringForce.DAMPING_RATIO_LOW_BOUNCY);
				spring.start();
				// Register the end listener only once
				spring.addEndListener(new SpringEndListener(activity, 0));
				return;
			}
			default: {
				final BoundedCache cache = MainActivity.Companion;
				Intrinsics.checkNotNullParameter(activity, "this$0");
				final StatementsSettings instance = StatementsSettings.INSTANCE;
				final SharedPreferences preferences = AppInfo.preferences;
				if (preferences == null) {
					Intrinsics.throwUninitializedPropertyAccessException("preferences");
					throw null;
				}
				// The flag stored under Player42NoScope, false if never written, is used only to
				// decide whether the refill below is tracked.
				final boolean hasPremium = preferences.getBoolean("Player42NoScope", false);
				// Refill the pool once every statement has been shown
				if (StatementsSettings.remainingStatements.isEmpty()) {
					// An empty pool is refilled with every default statement; when the flag is
					// false and reloadEnabled is set, adTracker also records reloadTrigger.
					kotlin.collections.CollectionsKt.addAll(StatementsSettings.remainingStatements, StatementsSettings.defaultStatements);
					if (!hasPremium && StatementsSettings.reloadEnabled) {
						StatementsSettings.adTracker.track(StatementsSettings.reloadTrigger);
					}
				}
				// The pick works on a copy, so removing currentStatement below does not drop it
				// from the shared pool; only the chosen statement is removed from
				// StatementsSettings.remainingStatements.
				final ArrayList remainingStatements = new ArrayList<>();
				remainingStatements.addAll(StatementsSettings.remainingStatements);

				Statement statement;
				if (remainingStatements.isEmpty()) {
					// If the pool is still empty after the refill, a blank statement is shown and
					// currentStatement and statementCounter stay as they were.
					statement = new Statement("", "");
				}
				else {
					final Statement currentStatement = StatementsSettings.currentStatement;
					if (remainingStatements instanceof Collection) {
						contains = ((Collection) remainingStatements).contains(currentStatement);
					}
					else {
						int n;
						if (!(remainingStatements instanceof List)) {
							final Iterator iterator = remainingStatements.iterator();
							n = 0;
							while (true) {
								if (!iterator.hasNext()) {
									n = -1;
									break;
								}
								final Object next = iterator.next();
								if (n < 0) {
									throw new ArithmeticException("Index overflow has happened.");
								}
								if (Intrinsics.areEqual(currentStatement, next)) {
									break;
								}
								n++;
							}
						}
						else {
							n = ((List) remainingStatements).indexOf(currentStatement);
						}
						if (n >= 0) {
							contains = true;
						}
					}
					// Avoid showing the same statement twice in a row
					if (contains) {
						final Statement currentStatement2 = StatementsSettings.currentStatement;
						if (remainingStatements instanceof KMappedMarker && !(remainingStatements instanceof KMutableCollection)) {
							TypeIntrinsics.throwCce(remainingStatements, "kotlin.collections.MutableCollection");
							throw null;
						}
						remainingStatements.remove(currentStatement2);
					}
					final kotlin.random.Random random = kotlin.random.Random.Default;
					Intrinsics.checkNotNullParameter(random, "random");
					// If the current statement was the only one left, the copy is empty at this
					// point and NoSuchElementException is thrown.
					if (remainingStatements.isEmpty()) {
						throw new NoSuchElementException("Collection is empty.");
					}
					// The pick is uniform: with 5 candidates, nextInt(5) returns 0 to 4. The
					// chosen statement is then removed from the shared pool, recorded as current
					// and counted.
					statement = (Statement) remainingStatements.get(random.nextInt(remainingStatements.size()));
					StatementsSettings.remainingStatements.remove(statement);
					StatementsSettings.currentStatement = statement;
					StatementsSettings.statementCounter++;
				}

				final TextView topStatementText = activity.topStatementText;
				if (topStatementText == null) {
					Intrinsics.throwUninitializedPropertyAccessException("topStatementText");
					throw null;
				}
				topStatementText.setText(statement.top);

				final TextView bottomStatementText = activity.bottomStatementText;
				if (bottomStatementText == null) {
					Intrinsics.throwUninitializedPropertyAccessException("bottomStatementText");
					throw null;
				}
				bottomStatementText.setText(statement.bottom);

				final View topView = activity.topStatementText;
				if (topView == null) {
					Intrinsics.throwUninitializedPropertyAccessException("topStatementText");
					throw null;
				}
				// Both texts start shifted right by half the width plus half their own width; only
				// the top springs back to 0 here, while the bottom stays off to the right until
				// MainActionRunnable type 3 runs.
				final float halfWidth = width / 2;
				topView.setTranslationX(topView.getWidth() / 2 + halfWidth);

				final View bottomView = activity.bottomStatementText;
				if (bottomView == null) {
					Intrinsics.throwUninitializedPropertyAccessException("bottomStatementText");
					throw null;
				}
				bottomView.setTranslationX(halfWidth + bottomView.getWidth() / 2);

				final TextView topText = activity.topStatementText;
				if (topText == null) {
					Intrinsics.throwUninitializedPropertyAccessException("topStatementText");
					throw null;
				}
				final SpringAnimation spring = new SpringAnimation(topText, DynamicAnimation.TRANSLATION_X, 0.0f);
				final SpringForce force = spring.getSpring();
				force.setStiffness(SpringForce.STIFFNESS_LOW);
				force.setDampingRatio(SpringForce.DAMPING_RATIO_LOW_BOUNCY);
				spring.start();
				final Looper mainLooper = Looper.getMainLooper();
				// The 75 ms delay staggers the two lines, so the bottom statement starts springing
				// in just after the top one.
				new Handler(mainLooper).postDelayed(new MainActionRunnable(activity, 3), 75L);
				return;
			}
		}
	}
}

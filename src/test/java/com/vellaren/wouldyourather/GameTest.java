/*
 * Checks how the main screen moves from one pair of statements to the next. The bottom button and
 * a tap on the content both draw a new pair, count it in the activity and in AdManager, and
 * announce it for accessibility. A draw never repeats the pair on screen, and an empty pool is
 * refilled. Analytics events are checked right after a click, before Device.play, while the new
 * pair is checked only after play, since it appears once the animation ends.
 */
package com.vellaren.wouldyourather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import com.vellaren.wouldyourather.ui.activities.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import app.core.AdManager;
import app.statements.Statement;
import app.statements.StatementsSettings;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GameTest {
    private static String pair(MainActivity main) {
        return main.topStatementText.getText() + " / " + main.bottomStatementText.getText();
    }

    @Test
    public void theButtonAndATapShowANewPairThatIsCountedAndAnnounced() throws Exception {
        App app = Device.start();
        // Announcements are only sent while accessibility is on.
        shadowOf((AccessibilityManager) app.getSystemService(AccessibilityManager.class)).setEnabled(true);
        MainActivity main = Device.launchMain();
        // The content's parent receives the events the content sends up; the delegate keeps only
        // its announcements and passes every event on through super.
        List<String> announced = new ArrayList<>();
        ((ViewGroup) main.content.getParent()).setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
                if (child == main.content && event.getEventType() == AccessibilityEvent.TYPE_ANNOUNCEMENT) {
                    announced.add(event.getText().toString());
                }
                return super.onRequestSendAccessibilityEvent(host, child, event);
            }
        });
        String first = pair(main);
        assertFalse(main.topStatementText.getText().toString().isEmpty());
        assertEquals(main.getString(R.string.next_question), main.bottomMenuText.getText().toString());

        main.bottomMenuView.performClick();
        assertEquals("show_next_question", Device.lastEvent().name);
        assertEquals("button", Device.lastEvent().params.getString("source"));
        Device.play();
        String second = pair(main);
        assertNotEquals(first, second);
        assertEquals(1, main.statementsShownCount);
        assertEquals(1, AdManager.statementsShown);
        assertEquals(1, announced.size());
        assertTrue(announced.get(0).contains(main.topStatementText.getText()));

        main.content.performClick();
        assertEquals("question", Device.lastEvent().params.getString("source"));
        Device.play();
        assertNotEquals(second, pair(main));
        assertEquals(2, main.statementsShownCount);
    }

    @Test
    public void theSamePairNeverComesTwiceInARow() throws Exception {
        Device.start();
        MainActivity main = Device.launchMain();
        Statement current = StatementsSettings.currentStatement;
        // Picks a statement that differs from the one on screen: if current is the first default
        // one, the second is used, else the first.
        Statement other = StatementsSettings.defaultStatements.get(StatementsSettings.defaultStatements.get(0).equals(current) ? 1 : 0);
        // With only the current pair and one other left, the draw must take the other, leaving one
        // in the pool.
        StatementsSettings.remainingStatements.clear();
        StatementsSettings.remainingStatements.add(current);
        StatementsSettings.remainingStatements.add(other);

        main.bottomMenuView.performClick();
        Device.play();
        assertEquals(other.top, main.topStatementText.getText().toString());
        assertEquals(1, StatementsSettings.remainingStatements.size());
    }

    @Test
    public void aUsedUpPoolIsRefilledAndNoTapCountsWhileAPairSpringsIn() throws Exception {
        Device.start();
        MainActivity main = Device.launchMain();
        StatementsSettings.remainingStatements.clear();

        // The second click comes while the new pair is still springing in and must not count, so
        // the count stays at 1.
        main.bottomMenuView.performClick();
        main.bottomMenuView.performClick();
        Device.play();
        assertEquals(1, main.statementsShownCount);
        // The empty pool is refilled to defaultCount, 100 after Device.start, and one is drawn,
        // leaving 99.
        assertEquals(StatementsSettings.defaultCount - 1, StatementsSettings.remainingStatements.size());
    }
}

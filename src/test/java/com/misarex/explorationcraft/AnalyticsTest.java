/*
 * Checks that launching MainActivity starts Flurry with the API key and that its flurry* methods
 * map game ids into the event names and parameter maps passed to FlurryAgent.logEvent. Builder
 * construction is intercepted only during launch, and static FlurryAgent calls are mocked in a
 * separate block, so each verification sees only its own calls.
 */
package com.misarex.explorationcraft;

import static org.mockito.ArgumentMatchers.anyMap;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.mockConstruction;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import com.flurry.android.FlurryAgent;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedConstruction;
import org.mockito.MockedStatic;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest extends GameTest {

  @Test
  public void launchStartsFlurryAndEventsCarryTheCodesMaps() throws Exception {
    MainActivity activity;
    // Every FlurryAgent.Builder created inside this block is a mock; the first must receive build
    // with the activity and the key.
    try (MockedConstruction<FlurryAgent.Builder> builders = mockConstruction(FlurryAgent.Builder.class)) {
      activity = launch();
      verify(builders.constructed().get(0)).build(activity, "FLURRY_API_KEY");
    }
    try (MockedStatic<FlurryAgent> flurry = mockStatic(FlurryAgent.class)) {
      // Ids are turned into names, so death 1 becomes Fall and mount 7 becomes Unicorn, while
      // two-value events join their values with an underscore, so Dash and 3 become Dash_3.
      call(activity, "flurryDeath", 1);
      call(activity, "flurryCombatSkill", "Dash", 3);
      call(activity, "flurryAchievement", 2, 5);
      call(activity, "flurryMountBuy", 7);
      call(activity, "flurryTutorialNext", 4);
      flurry.verify(() -> FlurryAgent.logEvent("Other", Map.of("death", "Fall")));
      flurry.verify(() -> FlurryAgent.logEvent("Skill", Map.of("combat_skill", "Dash_3")));
      flurry.verify(() -> FlurryAgent.logEvent("Other", Map.of("archievement", "2_5")));
      flurry.verify(() -> FlurryAgent.logEvent("Mount", Map.of("mount_buy", "Unicorn")));
      flurry.verify(() -> FlurryAgent.logEvent("Tutorial", Map.of("tutorial_next", "4")));
    }
  }

  @Test
  public void indexedEventsDropIdsOutOfTheirArrays() throws Exception {
    MainActivity activity = launch();
    // Length of the name array behind each indexed method; valid ids run from 0 to length minus
    // one.
    Map<String, Integer> lengths = Map.of("flurryPurchaseJumpType", 11, "flurryLimitedSales", 3,
        "flurryLimitedSalesTime", 6, "flurryRate", 2, "flurrySetting", 8, "flurryDeath", 5,
        "flurryRevive", 2, "flurryMountTame", 8, "flurryMountBuy", 8);
    try (MockedStatic<FlurryAgent> flurry = mockStatic(FlurryAgent.class)) {
      // Each method gets -1 and its length, both out of range and expected to log nothing, then
      // length minus one, its last valid id; that leaves one event per method, nine in all.
      for (Map.Entry<String, Integer> method : lengths.entrySet()) {
        call(activity, method.getKey(), -1);
        call(activity, method.getKey(), method.getValue());
        call(activity, method.getKey(), method.getValue() - 1);
      }
      flurry.verify(() -> FlurryAgent.logEvent(anyString(), anyMap()), times(lengths.size()));
    }
  }
}

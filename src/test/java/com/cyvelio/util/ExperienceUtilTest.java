/*
 * Unit tests for ExperienceUtil: each builds a player at a known level and progress, applies
 * calls, and checks level, bar fraction and stored total. Costs per level run 2L+7 below 16, 5L-38
 * up to 30, then 9L-158.
 */
package com.cyvelio.util;

import static com.cyvelio.util.ExperienceUtil.*;
import static org.junit.Assert.assertEquals;

import org.bukkit.entity.Player;
import org.junit.Test;

public class ExperienceUtilTest {
    private static Player at(int level, float exp) {
        Player player = new Player();
        player.setLevel(level);
        player.setExp(exp);
        return player;
    }

    private static void check(Player player, int level, float exp, int total) {
        assertEquals(level, player.getLevel());
        assertEquals(exp, player.getExp(), 1e-4f);
        assertEquals(total, player.getTotalExperience());
    }

    @Test
    public void addLevelsKeepsProgressAndIgnoresNonPositive() {
        Player player = at(2, 0.5f);
        addLevels(player, -1);
        addLevels(player, 3);
        // Level 5 starts at 7+9+11+13+15 = 55 points, and half of level 5's cost of 17 rounds to
        // 9.
        check(player, 5, 0.5f, 55 + 9);
    }

    @Test
    public void removeLevelsKeepsProgressAndStopsAtZero() {
        Player player = at(3, 0.5f);
        removeLevels(player, -2);
        removeLevels(player, 4);
        check(player, 0, 0.5f, 4);
    }

    @Test
    public void experienceIsGivenAndTaken() {
        Player player = new Player();
        addExperience(player, 10);
        addExperience(player, -3);
        removeExperience(player, -3);
        // Ten points pass level 0's cost of 7, leaving 3 of level 1's 9; the negative amounts
        // change nothing.
        check(player, 1, 3 / 9f, 10);
        removeExperience(player, 5);
        check(player, 0, 5 / 7f, 5);
    }

    @Test
    public void totalAddsRoundedProgress() {
        assertEquals(4, getTotalExperience(at(0, 0.5f)));
    }

    @Test
    public void costsFollowThreeBands() {
        assertEquals(7, experienceToNextLevel(0));
        assertEquals(42, experienceToNextLevel(16));
        assertEquals(121, experienceToNextLevel(31));
        // Levels 0 to 15 cost 352 in all and levels 16 to 29 cost 1043, giving 1395.
        assertEquals(1395, getExperienceFromLevel(30));
        assertEquals(0, getExperienceFromLevel(-1));
        assertEquals(20, experienceForLevels(1, 2));
    }

    @Test
    public void setLevelAndProgressHoldsBounds() {
        Player player = new Player();
        setLevelAndProgress(player, 3, 0.5f);
        check(player, 3, 0.5f, 34);
        setLevelAndProgress(player, -2, 1.5f);
        // Progress above 1 is held just under a full bar, so 0.9999 of level 0's 7 rounds to 7.
        check(player, 0, 0.9999f, 7);
        setLevelAndProgress(player, 1, -1f);
        check(player, 1, 0, 7);
    }
}

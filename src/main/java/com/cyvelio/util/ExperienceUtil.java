/*
 * Changes a player's experience either by whole levels, keeping the progress bar fraction, or by
 * raw points through giveExp. Level changes go through setLevelAndProgress, which rebuilds the
 * stored total from a per-level cost curve.
 */
package com.cyvelio.util;

import org.bukkit.entity.Player;

/**
 * XP utility supporting levels and raw experience points.
 */
public final class ExperienceUtil {
    private ExperienceUtil() {
    }

    public static void addLevels(Player player, int amount) {
        if (amount <= 0) {
            return;
        }
        setLevelAndProgress(player, player.getLevel() + amount, player.getExp());
    }

    public static void removeLevels(Player player, int amount) {
        if (amount <= 0) {
            return;
        }
        // The level floors at 0, so level 3 minus 5 gives level 0 with progress unchanged.
        setLevelAndProgress(player, Math.max(0, player.getLevel() - amount), player.getExp());
    }

    public static void addExperience(Player player, int amount) {
        if (amount <= 0) {
            return;
        }
        player.giveExp(amount);
    }

    public static void removeExperience(Player player, int amount) {
        if (amount <= 0) {
            return;
        }
        player.giveExp(-amount);
    }

    public static int getTotalExperience(Player player) {
        int level = player.getLevel();
        // The progress fraction times the current level's cost gives the points earned within that
        // level.
        int currentXp = Math.round(player.getExp() * experienceToNextLevel(level));
        return getExperienceFromLevel(level) + currentXp;
    }

    public static int experienceForLevels(int fromLevel, int levels) {
        return getExperienceFromLevel(fromLevel + levels) - getExperienceFromLevel(fromLevel);
    }

    public static void setLevelAndProgress(Player player, int level, float exp) {
        int safeLevel = Math.max(0, level);
        // Progress is clamped to the range 0 to 0.9999.
        float safeExp = Math.max(0.0f, Math.min(exp, 0.9999f));
        int totalXp = getExperienceFromLevel(safeLevel) + Math.round(safeExp * experienceToNextLevel(safeLevel));
        // Clear the total first, then apply level and progress before storing the new total.
        player.setTotalExperience(0);
        player.setLevel(safeLevel);
        player.setExp(safeExp);
        player.setTotalExperience(totalXp);
    }

    public static int getExperienceFromLevel(int level) {
        int experience = 0;
        // Sums the cost of every level below the target, so level 2 totals 7 + 9 = 16.
        for (int i = 0; i < level; i++) {
            experience += experienceToNextLevel(i);
        }
        return experience;
    }

    /**
     * The cost is piecewise by band: level 0 costs 7, level 16 costs 42, and level 31 costs 121.
     */
    public static int experienceToNextLevel(int level) {
        if (level >= 31) {
            return 9 * level - 158;
        }
        if (level >= 16) {
            return 5 * level - 38;
        }
        return 2 * level + 7;
    }
}

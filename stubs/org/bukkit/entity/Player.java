package org.bukkit.entity;

/** Stand-in for the server's player: keeps level, progress and total, and gives experience. */
public class Player {
    private int level;
    private float exp;
    private int totalExperience;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public float getExp() {
        return exp;
    }

    public void setExp(float exp) {
        this.exp = exp;
    }

    public int getTotalExperience() {
        return totalExperience;
    }

    public void setTotalExperience(int totalExperience) {
        this.totalExperience = totalExperience;
    }

    /** Fills or empties levels by the given points; stops at level 0 with an empty bar. */
    public void giveExp(int amount) {
        int points = Math.round(exp * cost(level)) + amount;
        while (points >= cost(level)) {
            points -= cost(level++);
        }
        while (points < 0 && level > 0) {
            points += cost(--level);
        }
        exp = Math.max(0, points) / (float) cost(level);
        totalExperience = Math.max(0, totalExperience + amount);
    }

    private static int cost(int level) {
        return level >= 31 ? 9 * level - 158 : level >= 16 ? 5 * level - 38 : 2 * level + 7;
    }
}

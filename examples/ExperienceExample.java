/*
 * Runs three experience changes on a new player and prints level, bar fraction and total after
 * each step, so the effect of each ExperienceUtil call reads in order.
 */
import com.cyvelio.util.ExperienceUtil;
import org.bukkit.entity.Player;

/** Does a plug-in's part: changes a player's experience and prints it after each call. */
public class ExperienceExample {
    public static void main(String[] args) {
        Player player = new Player();
        ExperienceUtil.addLevels(player, 5);
        print("5 levels added", player);
        ExperienceUtil.addExperience(player, 30);
        print("30 points added", player);
        ExperienceUtil.removeExperience(player, 40);
        print("40 points taken", player);
    }

    private static void print(String step, Player player) {
        // The total is recomputed by ExperienceUtil from level and progress, not read from the
        // player's stored counter.
        System.out.printf("%s: level %d, progress %.2f, total %d%n", step, player.getLevel(),
            player.getExp(), ExperienceUtil.getTotalExperience(player));
    }
}

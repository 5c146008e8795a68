/*
 * Runs aapt on each app's manifest and resources, plus the stub Play services resources, and
 * checks the generated R.java against the checked-in one. Only trimmed, sorted int field lines are
 * compared, so order and indentation may differ.
 */
import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;

public class ResourceIdsTest {
    @Test
    public void aaptGivesEachResourceTheIdInR() throws Exception {
        String[][] apps = {{"hellocordova", "com/renvovia/hellocordova"}, {"pakmap", "us/talrefen/pakmap"}};
        for (String[] app : apps) {
            String res = "src/main/" + app[0] + "/";
            Process aapt = new ProcessBuilder("aapt", "package", "-m", "-J", "target", "-M", res + "AndroidManifest.xml",
                    "-S", "stubs/google-play-services/res", "-S", res + "res", "--auto-add-overlay").inheritIO().start();
            assertEquals(0, aapt.waitFor());
            assertEquals(intLines("src/main/java/" + app[1]), intLines("target/" + app[1]));
        }
    }

    private static List<String> intLines(String dir) throws Exception {
        // An int[] array declaration does not contain " int " with spaces on both sides, so such
        // arrays are left out of the comparison.
        return Files.readAllLines(Paths.get(dir, "R.java")).stream().map(String::trim)
                .filter(line -> line.contains(" int ")).sorted().collect(Collectors.toList());
    }
}

/*
 * Checks the packaging script end to end. Each test builds a temporary project folder named dist
 * whose distribution holds bin/app and jdk/bin/java, runs tasks through GradleCommandLine, then
 * reads the packages with dpkg-deb or rpm. Expected names such as dist-oss-no-jdk follow from that
 * folder name.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.gradle.api.Project;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Runs the build script as stubs/gradle does, on a small distribution folder. */
class PackagesBuildTest {
    @TempDir
    Path temp;

    private File project() throws Exception {
        File dir = temp.resolve("dist").toFile();
        Files.createDirectories(dir.toPath().resolve("distribution/bin"));
        Files.createDirectories(dir.toPath().resolve("distribution/jdk/bin"));
        Files.writeString(dir.toPath().resolve("distribution/bin/app"), "app");
        Files.writeString(dir.toPath().resolve("distribution/jdk/bin/java"), "java");
        // settings.gradle is copied from the working directory, and its include lines must name
        // the subprojects the tests address: deb, aarch64-rpm and oss-deb.
        Files.copy(Path.of("settings.gradle"), dir.toPath().resolve("settings.gradle"));
        return dir;
    }

    private static String output(String... command) throws Exception {
        // Stderr is discarded, so a failing tool shows only as a non-zero exit code, reported with
        // its command line.
        Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        String out = new String(process.getInputStream().readAllBytes());
        assertEquals(0, process.waitFor(), String.join(" ", command));
        return out;
    }

    @Test
    void debPackagesHaveTheirNameArchitectureAndFiles() throws Exception {
        File dir = project();
        assertEquals(0, GradleCommandLine.run("-p", dir.getPath(), "buildDeb", "buildAarch64OssDeb", "buildOssNoJdkDeb"));
        String deb = new File(dir, "build/distributions/dist_0_amd64.deb").getPath();
        // dpkg-deb -f prints one "Field: value" line per field; the replaceAll strips the field
        // names, leaving dist then amd64.
        assertEquals("dist\namd64\n", output("dpkg-deb", "-f", deb, "Package", "Architecture").replaceAll("\\w+: ", ""));
        assertTrue(output("dpkg-deb", "-c", deb).contains("./usr/share/dist/jdk/bin/java"));
        String aarch64 = new File(dir, "build/distributions/dist-oss_0_arm64.deb").getPath();
        assertEquals("dist-oss\narm64\n", output("dpkg-deb", "-f", aarch64, "Package", "Architecture").replaceAll("\\w+: ", ""));
        String noJdk = output("dpkg-deb", "-c", new File(dir, "build/distributions/dist-oss-no-jdk_0_amd64.deb").getPath());
        assertTrue(noJdk.contains("./usr/share/dist-oss-no-jdk/bin/app"));
        assertFalse(noJdk.contains("/jdk/"), noJdk);
    }

    @Test
    void rpmPackagesHaveTheirNameArchitectureAndFiles() throws Exception {
        File dir = project();
        assertEquals(0, GradleCommandLine.run("-p", dir.getPath(), "buildRpm", "buildAarch64Rpm"));
        String rpm = new File(dir, "build/distributions/dist-0.x86_64.rpm").getPath();
        // The query format ends without a newline, so the output is compared exactly.
        assertEquals("dist x86_64", output("rpm", "-qp", "--qf", "%{NAME} %{ARCH}", rpm));
        String aarch64 = new File(dir, "build/distributions/dist-0.aarch64.rpm").getPath();
        assertEquals("dist aarch64", output("rpm", "-qp", "--qf", "%{NAME} %{ARCH}", aarch64));
        assertTrue(output("rpm", "-qpl", aarch64).contains("/usr/share/dist/jdk/bin/java"));
    }

    @Test
    void debCheckBuildsThePackageAndExtractsItIntoAnEmptiedFolder() throws Exception {
        File dir = project();
        // A stale file in the extraction folder must be gone after :deb:check, which shows that
        // the folder is emptied before extraction.
        File stale = new File(dir, "deb/build/extracted/stale");
        Files.createDirectories(stale.toPath().getParent());
        Files.writeString(stale.toPath(), "left from before");
        assertEquals(0, GradleCommandLine.run("-p", dir.getPath(), ":deb:check"));
        assertFalse(stale.exists());
        assertTrue(new File(dir, "deb/build/extracted/usr/share/dist/bin/app").isFile());
    }

    @Test
    void rpmCheckExtractsThePackage() throws Exception {
        File dir = project();
        assertEquals(0, GradleCommandLine.run("-p", dir.getPath(), ":aarch64-rpm:check"));
        assertTrue(new File(dir, "aarch64-rpm/build/extracted/usr/share/dist/jdk/bin/java").isFile());
    }

    @Test
    void ossDebDefaultArtifactIsTheOssDeb() throws Exception {
        // load runs the script but no task, so only configuration is checked. getSingleFile fails
        // unless the oss-deb default configuration has exactly one artifact.
        Project root = GradleCommandLine.load(project());
        File artifact = root.project(":oss-deb").getConfigurations().getByName("default").getAllArtifacts().getFiles().getSingleFile();
        assertEquals(new File(root.getProjectDir(), "build/distributions/dist-oss_0_amd64.deb"), artifact);
    }
}

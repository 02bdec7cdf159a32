/*
 * Stand-in for Gradle's command line, which is not served here. It plays `gradle [-p DIR] TASK...`
 * on Gradle's ProjectBuilder: makes the root project at DIR and the subprojects that DIR/settings.gradle
 * includes, runs the build script on the root project, then runs each named task after the tasks it
 * depends on, each once. No daemon, no up-to-date checks, no other settings.
 */
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.gradle.api.Action;
import org.gradle.api.Project;
import org.gradle.api.Task;
import org.gradle.api.internal.TaskInternal;
import org.gradle.api.internal.project.ProjectInternal;
import org.gradle.testfixtures.ProjectBuilder;

public final class GradleCommandLine {
    private static final Pattern INCLUDED_NAME = Pattern.compile("['\"]:?([^'\"]+)['\"]");

    public static void main(String[] args) {
        System.exit(run(args));
    }

    /** Runs the build as `gradle ARGS` would; returns the exit code. */
    public static int run(String... args) {
        File dir = new File(".");
        List<String> taskPaths = new ArrayList<>();
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("-p") && i + 1 < args.length) {
                dir = new File(args[++i]);
            } else {
                taskPaths.add(args[i]);
            }
        }
        try {
            Project root = load(dir);
            Set<Task> done = new HashSet<>();
            for (String path : taskPaths) {
                int colon = path.lastIndexOf(':');
                // Here a task name with no project path runs only the root project's task. Gradle
                // would also run the task of that name in every subproject.
                Project project = colon <= 0 ? root : root.project(path.substring(0, colon));
                execute(project.getTasks().getByName(path.substring(colon + 1)), done);
            }
            return 0;
        } catch (Throwable failure) {
            System.err.println("FAILURE: " + failure.getMessage());
            return 1;
        }
    }

    /** Makes the root project at DIR and the subprojects that DIR/settings.gradle includes, and runs the build script. */
    public static Project load(File dir) throws Exception {
        dir = dir.getAbsoluteFile().toPath().normalize().toFile();
        Project root = ProjectBuilder.builder().withProjectDir(dir).withName(dir.getName())
                .withGradleUserHomeDir(Files.createTempDirectory("gradle-user-home").toFile()).build();
        File settings = new File(dir, "settings.gradle");
        if (settings.isFile()) {
            for (String line : Files.readAllLines(settings.toPath())) {
                if (!line.trim().startsWith("include")) {
                    continue;
                }
                Matcher name = INCLUDED_NAME.matcher(line);
                while (name.find()) {
                    File projectDir = new File(dir, name.group(1));
                    projectDir.mkdirs();
                    ProjectBuilder.builder().withParent(root).withName(name.group(1)).withProjectDir(projectDir).build();
                }
            }
        }
        build_3pod8bky7gme7j2b81gv5dfl8 script = new build_3pod8bky7gme7j2b81gv5dfl8();
        script.init(root, ((ProjectInternal) root).getServices());
        script.run();
        return root;
    }

    private static void execute(Task task, Set<Task> done) {
        // A dependency cycle is cut here without error, whereas Gradle fails the build on one.
        if (!done.add(task)) {
            return;
        }
        for (Task dependency : task.getTaskDependencies().getDependencies(task)) {
            execute(dependency, done);
        }
        if (!((TaskInternal) task).getOnlyIf().isSatisfiedBy((TaskInternal) task)) {
            System.out.println("> Task " + task.getPath() + " SKIPPED");
            return;
        }
        System.out.println("> Task " + task.getPath());
        for (File output : task.getOutputs().getFiles()) {
            output.getParentFile().mkdirs();
        }
        try {
            for (Action<? super Task> action : task.getActions()) {
                action.execute(task);
            }
        } catch (Throwable failure) {
            throw new IllegalStateException("Execution failed for task '" + task.getPath() + "': " + failure.getMessage(), failure);
        }
    }
}

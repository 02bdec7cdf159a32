/*
 * Configures a packaging project. run applies the ospackage base plugin, registers five Deb and
 * two Rpm tasks, each with its own configuration closure, then passes two shared closures, wrapped
 * in References, to the closure it runs on every subproject. commonDebConfig and commonRpmConfig
 * build the same PackageConfigClosure and differ only in the architecture name they pass. Each
 * call in run goes through sites[i], and the method name for that call sits at index i in
 * $createCallSiteArray_1, so the two must change together.
 */
import com.netflix.gradle.plugins.deb.Deb;
import com.netflix.gradle.plugins.rpm.Rpm;

import groovy.lang.Closure;
import groovy.lang.MetaClass;
import groovy.lang.Reference;

import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.gradle.api.internal.project.ProjectScript;
import org.gradle.internal.UncheckedException;
import org.gradle.internal.classpath.Instrumented;
import org.gradle.internal.scripts.ScriptOrigin;

/**
 * The packaging build script: registers the seven package tasks and configures the subprojects that check them.
 */
public class build_3pod8bky7gme7j2b81gv5dfl8 extends ProjectScript implements ScriptOrigin {
    private static final String __originalClassName = "_BuildScript_";
    private static final String __signature = "eaaf248420e5367b75a497386d2b6b9a";

    public String getOriginalClassName() {
        return __originalClassName;
    }

    public String getContentHash() {
        return __signature;
    }

    public build_3pod8bky7gme7j2b81gv5dfl8() {
        // Builds the call-site array at construction so run usually finds it cached.
        build_3pod8bky7gme7j2b81gv5dfl8.$getCallSiteArray();
    }

    public Object run() {
        CallSite[] sites = build_3pod8bky7gme7j2b81gv5dfl8.$getCallSiteArray();
        // Any Throwable below, checked ones included, leaves run unchecked through
        // UncheckedException.
        try {
            sites[0].callCurrent(this, ScriptBytecodeAdapter.createMap(new Object[]{"plugin", "com.netflix.nebula.ospackage-base"}));
            sites[1].call(sites[2].callGroovyObjectGetProperty(this), "buildDeb", Deb.class, new build_3pod8bky7gme7j2b81gv5dfl8$_run_closure3(this, this));
            sites[3].call(sites[4].callGroovyObjectGetProperty(this), "buildAarch64OssDeb", Deb.class, new build_3pod8bky7gme7j2b81gv5dfl8$_run_closure4(this, this));
            sites[5].call(sites[6].callGroovyObjectGetProperty(this), "buildOssDeb", Deb.class, new build_3pod8bky7gme7j2b81gv5dfl8$_run_closure5(this, this));
            sites[7].call(sites[8].callGroovyObjectGetProperty(this), "buildNoJdkDeb", Deb.class, new build_3pod8bky7gme7j2b81gv5dfl8$_run_closure6(this, this));
            sites[9].call(sites[10].callGroovyObjectGetProperty(this), "buildOssNoJdkDeb", Deb.class, new build_3pod8bky7gme7j2b81gv5dfl8$_run_closure7(this, this));
            sites[11].call(sites[12].callGroovyObjectGetProperty(this), "buildAarch64Rpm", Rpm.class, new build_3pod8bky7gme7j2b81gv5dfl8$_run_closure8(this, this));
            sites[13].call(sites[14].callGroovyObjectGetProperty(this), "buildRpm", Rpm.class, new build_3pod8bky7gme7j2b81gv5dfl8$_run_closure9(this, this));
            // The same two Reference objects reach every subproject, and the subprojects closure
            // reads them through get() only in its rpm or deb branch.
            Reference rpmExists = new Reference(new RpmAvailableClosure(this, this));
            Reference debFilter = new Reference(new DebFileFilterClosure(this, this));
            // sites[15] resolves subprojects on this script, so the closure runs once for each
            // subproject of the project the script was initialised with.
            return sites[15].callCurrent(this, new build_3pod8bky7gme7j2b81gv5dfl8$_run_closure17(this, this, rpmExists, debFilter));
        } catch (Throwable t) {
            throw UncheckedException.throwAsUncheckedException(t);
        }
    }

    /**
     * Maps x64 to the Debian name amd64 and any other value to arm64. With oss true, jdk false and
     * project name dist, the closure names the package dist-oss-no-jdk.
     */
    public Closure commonDebConfig(boolean oss, boolean jdk, String architecture) {
        return new PackageConfigClosure(this, this, new Reference(oss), new Reference(jdk),
                new Reference(ScriptBytecodeAdapter.compareEqual(architecture, "x64") ? "amd64" : "arm64"));
    }

    /**
     * Uses RPM architecture names instead: x64 gives x86_64, and any other value gives aarch64.
     */
    public Closure commonRpmConfig(boolean oss, boolean jdk, String architecture) {
        return new PackageConfigClosure(this, this, new Reference(oss), new Reference(jdk),
                new Reference(ScriptBytecodeAdapter.compareEqual(architecture, "x64") ? "x86_64" : "aarch64"));
    }

    private static ClassInfo $staticClassInfo;
    public static transient boolean __$stMC;
    private static SoftReference $callSiteArray;

    /**
     * A subclass instance gets its metaclass from initMetaClass; for this exact class, the
     * ClassInfo is looked up once and kept in $staticClassInfo.
     */
    protected MetaClass $getStaticMetaClass() {
        if (this.getClass() != build_3pod8bky7gme7j2b81gv5dfl8.class) {
            return ScriptBytecodeAdapter.initMetaClass(this);
        }
        ClassInfo info = $staticClassInfo;
        if (info == null) {
            $staticClassInfo = info = ClassInfo.getClassInfo(this.getClass());
        }
        return info.getMetaClass();
    }

    /**
     * The seven register and tasks pairs at indexes 1 to 14 must stay in step with the seven task
     * registrations in run.
     */
    private static void $createCallSiteArray_1(String[] names) {
        names[0] = "apply";
        names[1] = "register";
        names[2] = "tasks";
        names[3] = "register";
        names[4] = "tasks";
        names[5] = "register";
        names[6] = "tasks";
        names[7] = "register";
        names[8] = "tasks";
        names[9] = "register";
        names[10] = "tasks";
        names[11] = "register";
        names[12] = "tasks";
        names[13] = "register";
        names[14] = "tasks";
        names[15] = "subprojects";
    }

    private static CallSiteArray $createCallSiteArray() {
        // The length must cover the highest index set in $createCallSiteArray_1, which is 15.
        String[] names = new String[16];
        build_3pod8bky7gme7j2b81gv5dfl8.$createCallSiteArray_1(names);
        return new CallSiteArray(build_3pod8bky7gme7j2b81gv5dfl8.class, names);
    }

    /**
     * The array is held softly, so the collector may drop it, and the next call then builds and
     * instruments a fresh one.
     */
    private static CallSite[] $getCallSiteArray() {
        CallSiteArray array;
        if (build_3pod8bky7gme7j2b81gv5dfl8.$callSiteArray == null || (array = (CallSiteArray) build_3pod8bky7gme7j2b81gv5dfl8.$callSiteArray.get()) == null) {
            array = build_3pod8bky7gme7j2b81gv5dfl8.$instrumentedCallSiteArray();
            build_3pod8bky7gme7j2b81gv5dfl8.$callSiteArray = new SoftReference<>(array);
        }

        return array.array;
    }

    private static CallSiteArray $instrumentedCallSiteArray() {
        CallSiteArray array = build_3pod8bky7gme7j2b81gv5dfl8.$createCallSiteArray();
        Instrumented.groovyCallSites(array);
        return array;
    }
}

import groovy.lang.Closure;
import groovy.lang.MetaClass;
import groovy.lang.Reference;
import groovy.transform.Generated;

import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.GStringImpl;
import org.codehaus.groovy.runtime.GeneratedClosure;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;
import org.gradle.api.tasks.Exec;
import org.gradle.internal.classpath.Instrumented;
import org.gradle.internal.scripts.ScriptOrigin;

public final class build_3pod8bky7gme7j2b81gv5dfl8$_run_closure17 extends Closure implements GeneratedClosure, ScriptOrigin {
    private static final String __originalClassName = "_BuildScript_$_run_closure17";
    private static final String __signature = "07d61d79ed6ba5b036191324be8ba5b0";
    private Reference rpmExists;
    private Reference debFilter;

    public String getOriginalClassName() {
        return __originalClassName;
    }

    public String getContentHash() {
        return __signature;
    }

    public build_3pod8bky7gme7j2b81gv5dfl8$_run_closure17(Object _outerInstance, Object _thisObject, Reference rpmExists, Reference debFilter) {
        super(_outerInstance, _thisObject);
        build_3pod8bky7gme7j2b81gv5dfl8$_run_closure17.$getCallSiteArray();
        this.rpmExists = rpmExists;
        this.debFilter = debFilter;
    }

    public Object doCall(Object it) throws Throwable {
        CallSite[] sites = build_3pod8bky7gme7j2b81gv5dfl8$_run_closure17.$getCallSiteArray();
        sites[0].callCurrent(this, ScriptBytecodeAdapter.createMap(new Object[]{"plugin", "base"}));
        Object buildTask = new GStringImpl(new Object[]{sites[1].call(sites[2].call(sites[3].callGroovyObjectGetProperty(this), "-\\w", new CapitalizeClosure(this, getThisObject())))}, new String[]{"build", ""});
        ScriptBytecodeAdapter.setProperty(sites[4].call(sites[5].callGetProperty(sites[6].callGroovyObjectGetProperty(this)), buildTask), null, sites[7].callGroovyObjectGetProperty(this), "buildDist");
        sites[8].callCurrent(this, new DefaultTaskClosure(this, getThisObject()));
        Reference extractionDir = new Reference(sites[9].callCurrent(this, "build/extracted"));
        Object checkExtraction = sites[10].call(sites[11].call(sites[12].callGroovyObjectGetProperty(this), "checkExtraction", Exec.class, new ExtractionDirSetupClosure(this, getThisObject(), extractionDir)));
        sites[13].call(sites[14].call(sites[15].callGroovyObjectGetProperty(this), "check"), new CheckExtractionDependencyClosure(this, getThisObject()));
        if (DefaultTypeTransformation.booleanUnbox(sites[16].call(sites[17].callGroovyObjectGetProperty(this), "deb"))) {
            return sites[18].call(checkExtraction, "dpkg-deb", "-x", sites[19].callGetProperty(sites[20].call(sites[21].callGetProperty(sites[22].callGetProperty(sites[23].call(sites[24].callGroovyObjectGetProperty(this)))), debFilter.get())), extractionDir.get());
        }
        sites[25].call(checkExtraction, rpmExists.get());
        return sites[26].call(checkExtraction, new Object[]{"rpm", "-i", "--dbpath", sites[27].callCurrent(this, "build/rpm-database"),
                "--relocate", new GStringImpl(new Object[]{extractionDir.get()}, new String[]{"/=", ""}), "--badreloc", "--nodeps", "--noscripts",
                "--notriggers", "--ignorearch", "--ignoreos", "--replacepkgs", sites[28].callGetProperty(sites[29].callGetProperty(sites[30].callGetProperty(sites[31].call(sites[32].callGroovyObjectGetProperty(this)))))});
    }

    @Generated
    public Object doCall() throws Throwable {
        build_3pod8bky7gme7j2b81gv5dfl8$_run_closure17.$getCallSiteArray();
        return this.doCall(null);
    }

    private static ClassInfo $staticClassInfo;
    public static transient boolean __$stMC;
    private static SoftReference $callSiteArray;

    protected MetaClass $getStaticMetaClass() {
        if (this.getClass() != build_3pod8bky7gme7j2b81gv5dfl8$_run_closure17.class) {
            return ScriptBytecodeAdapter.initMetaClass(this);
        }
        // Class info is looked up once and cached
        ClassInfo info = $staticClassInfo;
        if (info == null) {
            $staticClassInfo = info = ClassInfo.getClassInfo(this.getClass());
        }
        return info.getMetaClass();
    }

    private static void $createCallSiteArray_1(String[] names) {
        names[0] = "apply";
        names[1] = "capitalize";
        names[2] = "replaceAll";
        names[3] = "name";
        names[4] = "named";
        names[5] = "tasks";
        names[6] = "parent";
        names[7] = "ext";
        names[8] = "artifacts";
        names[9] = "file";
        names[10] = "get";
        names[11] = "register";
        names[12] = "tasks";
        names[13] = "configure";
        names[14] = "named";
        names[15] = "tasks";
        names[16] = "contains";
        names[17] = "name";
        names[18] = "commandLine";
        names[19] = "singleFile";
        names[20] = "filter";
        names[21] = "files";
        names[22] = "outputs";
        names[23] = "get";
        names[24] = "buildDist";
        names[25] = "onlyIf";
        names[26] = "commandLine";
        names[27] = "file";
        names[28] = "singleFile";
        names[29] = "files";
        names[30] = "outputs";
        names[31] = "get";
        names[32] = "buildDist";
    }

    private static CallSiteArray $createCallSiteArray() {
        String[] names = new String[33];
        build_3pod8bky7gme7j2b81gv5dfl8$_run_closure17.$createCallSiteArray_1(names);
        return new CallSiteArray(build_3pod8bky7gme7j2b81gv5dfl8$_run_closure17.class, names);
    }

    // Call sites are held softly and rebuilt once collected
    private static CallSite[] $getCallSiteArray() {
        CallSiteArray array;
        if (build_3pod8bky7gme7j2b81gv5dfl8$_run_closure17.$callSiteArray == null || (array = (CallSiteArray) build_3pod8bky7gme7j2b81gv5dfl8$_run_closure17.$callSiteArray.get()) == null) {
            array = build_3pod8bky7gme7j2b81gv5dfl8$_run_closure17.$instrumentedCallSiteArray();
            build_3pod8bky7gme7j2b81gv5dfl8$_run_closure17.$callSiteArray = new SoftReference<>(array);
        }

        return array.array;
    }

    private static CallSiteArray $instrumentedCallSiteArray() {
        CallSiteArray array = build_3pod8bky7gme7j2b81gv5dfl8$_run_closure17.$createCallSiteArray();
        Instrumented.groovyCallSites(array);
        return array;
    }
}

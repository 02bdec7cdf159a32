import groovy.lang.Closure;
import groovy.lang.MetaClass;
import groovy.transform.Generated;

import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.GeneratedClosure;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.gradle.internal.classpath.Instrumented;
import org.gradle.internal.scripts.ScriptOrigin;

public final class build_3pod8bky7gme7j2b81gv5dfl8$_run_closure6 extends Closure implements GeneratedClosure, ScriptOrigin {
    private static final String __originalClassName = "_BuildScript_$_run_closure6";
    private static final String __signature = "dd3bd35e067bdf2b3f2fea5414972ff0";

    public String getOriginalClassName() {
        return __originalClassName;
    }

    public String getContentHash() {
        return __signature;
    }

    public build_3pod8bky7gme7j2b81gv5dfl8$_run_closure6(Object _outerInstance, Object _thisObject) {
        super(_outerInstance, _thisObject);
        build_3pod8bky7gme7j2b81gv5dfl8$_run_closure6.$getCallSiteArray();
    }

    public Object doCall(Object it) throws Throwable {
        CallSite[] sites = build_3pod8bky7gme7j2b81gv5dfl8$_run_closure6.$getCallSiteArray();
        return sites[0].callCurrent(this, sites[1].callCurrent(this, false, false, "x64"));
    }

    @Generated
    public Object doCall() throws Throwable {
        build_3pod8bky7gme7j2b81gv5dfl8$_run_closure6.$getCallSiteArray();
        return this.doCall(null);
    }

    private static ClassInfo $staticClassInfo;
    public static transient boolean __$stMC;
    private static SoftReference $callSiteArray;

    protected MetaClass $getStaticMetaClass() {
        if (this.getClass() != build_3pod8bky7gme7j2b81gv5dfl8$_run_closure6.class) {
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
        names[0] = "configure";
        names[1] = "commonDebConfig";
    }

    private static CallSiteArray $createCallSiteArray() {
        String[] names = new String[2];
        build_3pod8bky7gme7j2b81gv5dfl8$_run_closure6.$createCallSiteArray_1(names);
        return new CallSiteArray(build_3pod8bky7gme7j2b81gv5dfl8$_run_closure6.class, names);
    }

    // Call sites are held softly and rebuilt once collected
    private static CallSite[] $getCallSiteArray() {
        CallSiteArray array;
        if (build_3pod8bky7gme7j2b81gv5dfl8$_run_closure6.$callSiteArray == null || (array = (CallSiteArray) build_3pod8bky7gme7j2b81gv5dfl8$_run_closure6.$callSiteArray.get()) == null) {
            array = build_3pod8bky7gme7j2b81gv5dfl8$_run_closure6.$instrumentedCallSiteArray();
            build_3pod8bky7gme7j2b81gv5dfl8$_run_closure6.$callSiteArray = new SoftReference<>(array);
        }

        return array.array;
    }

    private static CallSiteArray $instrumentedCallSiteArray() {
        CallSiteArray array = build_3pod8bky7gme7j2b81gv5dfl8$_run_closure6.$createCallSiteArray();
        Instrumented.groovyCallSites(array);
        return array;
    }
}

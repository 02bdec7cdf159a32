/*
 * Reports whether an rpm executable exists at any of three fixed paths, as a Groovy closure run
 * inside a Gradle build. doCall creates a File for each path through constructor call sites and
 * asks each whether it exists, stopping at the first hit. The call sites come from a static array
 * held by a soft reference and rebuilt when collected, and the metaclass is cached per class in
 * staticClassInfo.
 */
import groovy.lang.Closure;
import groovy.lang.MetaClass;

import java.io.File;
import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.GeneratedClosure;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;
import org.gradle.internal.classpath.Instrumented;
import org.gradle.internal.scripts.ScriptOrigin;

/**
 * A closure that checks whether RPM tooling is available on the system.
 */
public final class RpmAvailableClosure extends Closure implements GeneratedClosure,
        ScriptOrigin {
    private static final String originalClassName = "_BuildScript_$_run_closure15";
    private static final String contentSignature = "6f86a3417a2a42ed85b3b0b1ae7c37f6";
    private static ClassInfo staticClassInfo;
    public static transient boolean __$stMC;
    private static SoftReference callSiteArray;

    /**
     * Returns the original class name of the closure.
     */
    public String getOriginalClassName() {
        return originalClassName;
    }

    /**
     * Returns the content signature of the closure.
     */
    public String getContentHash() {
        return contentSignature;
    }

    /**
     * Creates a new instance of the closure.
     */
    public RpmAvailableClosure(Object outerInstance, Object thisObject) {
        super(outerInstance, thisObject);
        // Fills the shared call-site cache up front, so the first doCall finds it ready.
        getCallSiteArray();
    }

    /**
     * Checks whether an rpm executable exists in /bin, /usr/bin or /usr/local/bin.
     *
     * @return true if RPM tooling is available, false otherwise
     */
    public Object doCall(Object it) throws Throwable {
        CallSite[] sites = getCallSiteArray();
        // Odd slots build the File and even slots call exists on it. Because of the short-circuit,
        // once /bin/rpm exists the other two Files are never created. The parameter is ignored and
        // the boolean is boxed to Boolean.
        return DefaultTypeTransformation.booleanUnbox(
                sites[0].call(sites[1].callConstructor(File.class, "/bin/rpm")))
                || DefaultTypeTransformation.booleanUnbox(
                        sites[2].call(sites[3].callConstructor(File.class, "/usr/bin/rpm")))
                || DefaultTypeTransformation.booleanUnbox(
                        sites[4].call(sites[5].callConstructor(File.class, "/usr/local/bin/rpm")));
    }

    protected MetaClass getStaticMetaClass() {
        // A subclass gets its own metaclass, because staticClassInfo describes only this exact
        // class.
        if (this.getClass() != RpmAvailableClosure.class) {
            return ScriptBytecodeAdapter.initMetaClass(this);
        }
        ClassInfo info = staticClassInfo;
        if (info == null) {
            staticClassInfo = info = ClassInfo.getClassInfo(this.getClass());
        }
        return info.getMetaClass();
    }

    /**
     * These indexes must match doCall: slots 0, 2 and 4 call exists, and slots 1, 3 and 5 use the
     * constructor marker.
     */
    private static void createCallSiteArray_1(String[] names) {
        names[0] = "exists";
        names[1] = "<$constructor$>";
        names[2] = "exists";
        names[3] = "<$constructor$>";
        names[4] = "exists";
        names[5] = "<$constructor$>";
    }

    private static CallSiteArray createCallSiteArray() {
        // The size, 6, must be the highest index in createCallSiteArray_1 plus one.
        String[] names = new String[6];
        createCallSiteArray_1(names);
        return new CallSiteArray(RpmAvailableClosure.class, names);
    }

    private static CallSite[] getCallSiteArray() {
        CallSiteArray array;
        // The assignment runs only when the reference is non-null. If the collector cleared it,
        // the array is rebuilt.
        if (callSiteArray == null || (array = (CallSiteArray) callSiteArray.get()) == null) {
            array = instrumentedCallSiteArray();
            callSiteArray = new SoftReference(array);
        }
        return array.array;
    }

    private static CallSiteArray instrumentedCallSiteArray() {
        CallSiteArray array = createCallSiteArray();
        // The array goes through the Gradle instrumentation hook before it is cached, so each
        // cached array has been instrumented.
        Instrumented.groovyCallSites(array);
        return array;
    }
}

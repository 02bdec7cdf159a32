import groovy.lang.Closure;
import groovy.lang.MetaClass;

import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.GeneratedClosure;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.gradle.internal.classpath.Instrumented;
import org.gradle.internal.scripts.ScriptOrigin;

/**
 * A closure that tells whether a file's name ends with .deb.
 */
public final class DebFileFilterClosure extends Closure implements GeneratedClosure,
        ScriptOrigin {
    private static final String originalClassName = "_BuildScript_$_run_closure16";
    private static final String contentSignature = "02f61d24c0ace51c2ff978eebe15b533";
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
    public DebFileFilterClosure(Object outerInstance, Object thisObject) {
        super(outerInstance, thisObject);
        getCallSiteArray();
    }

    /**
     * Checks whether the given file is a .deb file.
     *
     * @param f The file to check
     * @return true if the file's name ends with .deb, false otherwise
     */
    public Object doCall(Object f) throws Throwable {
        CallSite[] sites = getCallSiteArray();
        // Site 1 reads the name property and site 0 calls endsWith on it. With a String name the
        // match is case-sensitive, so "pkg.DEB" yields false.
        return sites[0].call(sites[1].callGetProperty(f), ".deb");
    }

    protected MetaClass getStaticMetaClass() {
        // Only the exact class caches its ClassInfo; a subclass gets its meta class from
        // initMetaClass.
        if (this.getClass() != DebFileFilterClosure.class) {
            return ScriptBytecodeAdapter.initMetaClass(this);
        }
        ClassInfo info = staticClassInfo;
        if (info == null) {
            staticClassInfo = info = ClassInfo.getClassInfo(this.getClass());
        }
        return info.getMetaClass();
    }

    private static void createCallSiteArray_1(String[] names) {
        // Each index must match the site used in doCall, and the array size in createCallSiteArray
        // must cover every index.
        names[0] = "endsWith";
        names[1] = "name";
    }

    private static CallSiteArray createCallSiteArray() {
        String[] names = new String[2];
        createCallSiteArray_1(names);
        return new CallSiteArray(DebFileFilterClosure.class, names);
    }

    private static CallSite[] getCallSiteArray() {
        CallSiteArray array;
        // The soft reference may be cleared under memory pressure; the array is then rebuilt and
        // instrumented again.
        if (callSiteArray == null || (array = (CallSiteArray) callSiteArray.get()) == null) {
            array = instrumentedCallSiteArray();
            callSiteArray = new SoftReference(array);
        }
        return array.array;
    }

    private static CallSiteArray instrumentedCallSiteArray() {
        CallSiteArray array = createCallSiteArray();
        // Instrumented before it is cached, so every array handed out is instrumented.
        Instrumented.groovyCallSites(array);
        return array;
    }
}

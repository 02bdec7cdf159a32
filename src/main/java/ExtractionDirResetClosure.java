import groovy.lang.Closure;
import groovy.lang.MetaClass;
import groovy.lang.Reference;
import groovy.transform.Generated;

import java.io.File;
import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.GeneratedClosure;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.gradle.internal.classpath.Instrumented;
import org.gradle.internal.scripts.ScriptOrigin;

/**
 * A closure to reset the extraction directory by deleting and recreating it.
 */
public final class ExtractionDirResetClosure extends Closure implements GeneratedClosure,
        ScriptOrigin {
    private static final String originalClassName = "_BuildScript_$_run_closure17$_closure24$_closure36";
    private static final String contentSignature = "51e80c458cf2c732ca4cbc8215e5d354";
    private Reference extractionDir;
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
    public ExtractionDirResetClosure(Object outerInstance, Object thisObject,
            Reference extractionDir) {
        super(outerInstance, thisObject);
        getCallSiteArray();
        this.extractionDir = extractionDir;
    }

    /**
     * Resets the extraction directory.
     *
     * @param it Unused
     * @return The result of recreating the directory
     */
    public Object doCall(Object it) throws Throwable {
        CallSite[] sites = getCallSiteArray();
        sites[0].callCurrent(this, extractionDir.get());
        return sites[1].call(extractionDir.get());
    }

    @Generated
    public File getExtractionDir() throws Throwable {
        getCallSiteArray();
        return (File) ScriptBytecodeAdapter.castToType(extractionDir.get(), File.class);
    }

    @Generated
    public Object doCall() throws Throwable {
        getCallSiteArray();
        return doCall(null);
    }

    protected MetaClass getStaticMetaClass() {
        if (this.getClass() != ExtractionDirResetClosure.class) {
            return ScriptBytecodeAdapter.initMetaClass(this);
        }
        ClassInfo info = staticClassInfo;
        if (info == null) {
            staticClassInfo = info = ClassInfo.getClassInfo(this.getClass());
        }
        return info.getMetaClass();
    }

    private static void createCallSiteArray_1(String[] names) {
        names[0] = "delete";
        names[1] = "mkdirs";
    }

    private static CallSiteArray createCallSiteArray() {
        String[] names = new String[2];
        createCallSiteArray_1(names);
        return new CallSiteArray(ExtractionDirResetClosure.class, names);
    }

    private static CallSite[] getCallSiteArray() {
        CallSiteArray array;
        if (callSiteArray == null || (array = (CallSiteArray) callSiteArray.get()) == null) {
            array = instrumentedCallSiteArray();
            callSiteArray = new SoftReference(array);
        }
        return array.array;
    }

    private static CallSiteArray instrumentedCallSiteArray() {
        CallSiteArray array = createCallSiteArray();
        Instrumented.groovyCallSites(array);
        return array;
    }
}

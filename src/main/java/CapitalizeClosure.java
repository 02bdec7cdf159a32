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

/**
 * A closure that drops the first character of a string and upper-cases the rest.
 */
public final class CapitalizeClosure extends Closure implements GeneratedClosure, ScriptOrigin {
    private static final String originalClassName = "_BuildScript_$_run_closure17$_closure22";
    private static final String contentSignature = "8081c788192541574f57acab16c04513";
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
    public CapitalizeClosure(Object outerInstance, Object thisObject) {
        super(outerInstance, thisObject);
        getCallSiteArray();
    }

    /**
     * Upper-cases the given string from its second character on.
     *
     * @param letter The string to convert
     * @return The string without its first character, in upper case
     */
    public Object doCall(Object letter) throws Throwable {
        CallSite[] sites = getCallSiteArray();
        return sites[0].call(sites[1].call(letter, Integer.valueOf(1)));
    }

    /**
     * Invokes the closure without arguments.
     */
    @Generated
    public Object doCall() throws Throwable {
        getCallSiteArray();
        return doCall(null);
    }

    protected MetaClass getStaticMetaClass() {
        if (this.getClass() != CapitalizeClosure.class) {
            return ScriptBytecodeAdapter.initMetaClass(this);
        }
        ClassInfo info = staticClassInfo;
        if (info == null) {
            staticClassInfo = info = ClassInfo.getClassInfo(this.getClass());
        }
        return info.getMetaClass();
    }

    private static void createCallSiteArray_1(String[] names) {
        names[0] = "toUpperCase";
        names[1] = "substring";
    }

    private static CallSiteArray createCallSiteArray() {
        String[] names = new String[2];
        createCallSiteArray_1(names);
        return new CallSiteArray(CapitalizeClosure.class, names);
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

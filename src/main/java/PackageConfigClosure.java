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
import org.gradle.internal.classpath.Instrumented;
import org.gradle.internal.scripts.ScriptOrigin;

/**
 * A closure that configures a package task: its name, architecture and the distribution it holds.
 */
public final class PackageConfigClosure extends Closure implements GeneratedClosure, ScriptOrigin {
    private static final String originalClassName = "_BuildScript_$_commonPackageConfig_closure1";
    private static final String contentSignature = "766732fcdb2017cd611bfe3bbc63a6cf";
    private Reference oss;
    private Reference jdk;
    private Reference arch;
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
    public PackageConfigClosure(Object outerInstance, Object thisObject, Reference oss,
            Reference jdk, Reference arch) {
        super(outerInstance, thisObject);
        getCallSiteArray();
        this.oss = oss;
        this.jdk = jdk;
        this.arch = arch;
    }

    /**
     * Sets the package's name and architecture, and installs the distribution under /usr/share/NAME,
     * without its jdk folder when the JDK is not bundled.
     *
     * @param it Unused
     * @return The result of the exclude call, or null when the JDK is bundled
     */
    public Object doCall(Object it) throws Throwable {
        CallSite[] sites = getCallSiteArray();
        Object name = sites[0].call(sites[1].call(sites[2].callGetProperty(sites[3].callGroovyObjectGetProperty(this)),
                DefaultTypeTransformation.booleanUnbox(oss.get()) ? "-oss" : ""),
                DefaultTypeTransformation.booleanUnbox(jdk.get()) ? "" : "-no-jdk");
        ScriptBytecodeAdapter.setGroovyObjectProperty(name, PackageConfigClosure.class, this, "packageName");
        ScriptBytecodeAdapter.setGroovyObjectProperty(arch.get(), PackageConfigClosure.class, this, "arch");
        sites[4].callCurrent(this, new GStringImpl(new Object[]{name}, new String[]{"/usr/share/", ""}));
        sites[5].callCurrent(this, "distribution");
        if (!DefaultTypeTransformation.booleanUnbox(jdk.get())) {
            return sites[6].callCurrent(this, "jdk");
        }
        return null;
    }

    @Generated
    public Object doCall() throws Throwable {
        getCallSiteArray();
        return doCall(null);
    }

    protected MetaClass getStaticMetaClass() {
        if (this.getClass() != PackageConfigClosure.class) {
            return ScriptBytecodeAdapter.initMetaClass(this);
        }
        ClassInfo info = staticClassInfo;
        if (info == null) {
            staticClassInfo = info = ClassInfo.getClassInfo(this.getClass());
        }
        return info.getMetaClass();
    }

    private static void createCallSiteArray_1(String[] names) {
        names[0] = "plus";
        names[1] = "plus";
        names[2] = "name";
        names[3] = "project";
        names[4] = "into";
        names[5] = "from";
        names[6] = "exclude";
    }

    private static CallSiteArray createCallSiteArray() {
        String[] names = new String[7];
        createCallSiteArray_1(names);
        return new CallSiteArray(PackageConfigClosure.class, names);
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

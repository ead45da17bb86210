// Runs in generate-sources (gmavenplus-plugin). Bindings: project, log.
// 1. Unpacks every resolved AAR under target/aar/<g>_<a>_<v>/, and points that Maven artifact at its
//    classes.jar with a jar handler, so javac, kotlinc and surefire put it on their class paths
//    (libs/*.jar inside an AAR become extra artifacts).
// 2. Runs Debian's aapt over the app's res + manifest + the compile-scope AARs' res, giving
//    target/generated-sources/r (R.java for the app package, the packages in android.extraPackages,
//    and every AAR package that has resources) and target/android/resources.ap_.
// 3. Writes com/android/tools/test_config.properties for Robolectric (binary resources mode).
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream
import java.util.jar.JarFile
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import org.apache.maven.artifact.versioning.VersionRange
import org.objectweb.asm.ClassReader
import org.objectweb.asm.ClassWriter
import org.objectweb.asm.commons.ClassRemapper
import org.objectweb.asm.commons.Remapper

def props = project.properties
def target = new File(project.build.directory)
def aarRoot = new File(target, 'aar')
def androidOut = new File(target, 'android')
def rOut = new File(target, 'generated-sources/r')
androidOut.mkdirs()

// ---- sources: src/main/java less the files listed in build/excluded/*.txt, as a tree of links ----
// Files of the first commit that do not compile yet are listed there (one path a line, from the repo root;
// '#' starts a comment). -Dtry=a,b compiles the listed paths anyway, in this build only.
def excluded = [] as HashSet
new File(project.basedir, 'build/excluded').listFiles()?.findAll { it.name.endsWith('.txt') }?.each { f ->
    f.eachLine('UTF-8') { l -> def t = l.replaceAll(/#.*/, '').trim(); if (t) excluded << t }
}
((session.userProperties['try'] ?: props['try'] ?: '') as String).split(',').collect { it.trim() }.findAll { it }.each { excluded.remove(it) }
def srcMain = new File(project.basedir, 'src/main/java')
def linkRoot = new File(target, 'src-main')
linkRoot.deleteDir(); linkRoot.mkdirs()
int nIn = 0
srcMain.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    def rel = 'src/main/java/' + srcMain.toPath().relativize(f.toPath()).toString().replace('\\', '/')
    if (rel in excluded) return
    def dst = new File(linkRoot, rel.substring('src/main/java/'.length()))
    dst.parentFile.mkdirs()
    java.nio.file.Files.createSymbolicLink(dst.toPath(), f.toPath())
    nIn++
}
log.info("sources: ${nIn} files of src/main/java compiled, ${excluded.size()} excluded (build/excluded/*.txt)")
project.compileSourceRoots.clear()
project.addCompileSourceRoot(linkRoot.path)
project.addCompileSourceRoot(new File(project.basedir, 'stubs/lib').path)
project.addTestCompileSourceRoot(new File(project.basedir, 'stubs/server').path)

def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.addedToClasspath = true
jarHandler.language = 'java'
jarHandler.extension = 'jar'

// Jetifier's mapping for the support-library classes that old AARs (Dagger <= 2.23 android) use.
def jetifyMap = [
    'android/support/v4/app/Fragment'            : 'androidx/fragment/app/Fragment',
    'android/support/v4/app/DialogFragment'      : 'androidx/fragment/app/DialogFragment',
    'android/support/v4/app/FragmentActivity'    : 'androidx/fragment/app/FragmentActivity',
    'android/support/v7/app/AppCompatActivity'   : 'androidx/appcompat/app/AppCompatActivity',
    'android/support/v7/app/AppCompatDialogFragment': 'androidx/appcompat/app/AppCompatDialogFragment',
    'android/support/v7/widget/RecyclerView'     : 'androidx/recyclerview/widget/RecyclerView',
    'android/support/v7/widget/LinearLayoutManager' : 'androidx/recyclerview/widget/LinearLayoutManager',
    'android/support/v7/widget/GridLayoutManager': 'androidx/recyclerview/widget/GridLayoutManager',
    'android/support/v7/util/DiffUtil'           : 'androidx/recyclerview/widget/DiffUtil',
    'android/support/v7/util/ListUpdateCallback' : 'androidx/recyclerview/widget/ListUpdateCallback',
    'android/support/v4/view/ViewCompat'         : 'androidx/core/view/ViewCompat',
    'android/support/v4/view/GravityCompat'      : 'androidx/core/view/GravityCompat',
    'android/support/v4/view/MotionEventCompat'  : 'androidx/core/view/MotionEventCompat',
    'android/support/v4/view/AccessibilityDelegateCompat' : 'androidx/core/view/AccessibilityDelegateCompat',
    'android/support/v4/widget/ViewDragHelper'   : 'androidx/customview/widget/ViewDragHelper',
    'android/support/v4/widget/CursorAdapter'    : 'androidx/cursoradapter/widget/CursorAdapter',
    'android/support/v4/widget/SimpleCursorAdapter' : 'androidx/cursoradapter/widget/SimpleCursorAdapter',
    'android/support/v4/util/LruCache'           : 'androidx/collection/LruCache',
    'android/support/v4/util/Pair'               : 'androidx/core/util/Pair',
    'android/support/v4/content/ContextCompat'   : 'androidx/core/content/ContextCompat',
    'android/support/v4/app/ActivityCompat'      : 'androidx/core/app/ActivityCompat',
]
def jetifyGa = ((props['android.jetify'] ?: '') as String).split(',').collect { it.trim() }.findAll { it }
def remapper = new Remapper() {
    @Override String map(String name) {
        for (e in jetifyMap) { if (name == e.key || name.startsWith(e.key + '$')) return e.value + name.substring(e.key.length()) }
        if (name.startsWith('android/support/annotation/')) return 'androidx/annotation/' + name.substring(27)
        if (name.startsWith('android/support/')) throw new IllegalStateException("no AndroidX mapping for " + name)
        return name
    }
}
def jetify = { File jar ->
    def tmp = new File(jar.path + '.tmp')
    new ZipFile(jar).withCloseable { zf ->
        new ZipOutputStream(new FileOutputStream(tmp)).withCloseable { zos ->
            zf.entries().each { ZipEntry e ->
                byte[] bytes = zf.getInputStream(e).bytes
                if (e.name.endsWith('.class')) {
                    def cr = new ClassReader(bytes)
                    def cw = new ClassWriter(0)
                    cr.accept(new ClassRemapper(cw, remapper), 0)
                    bytes = cw.toByteArray()
                }
                zos.putNextEntry(new ZipEntry(e.name)); zos.write(bytes); zos.closeEntry()
            }
        }
    }
    jar.delete(); tmp.renameTo(jar)
}

def unzip = { File zip, File dest ->
    new ZipFile(zip).withCloseable { zf ->
        zf.entries().each { ZipEntry e ->
            def f = new File(dest, e.name)
            if (!f.canonicalPath.startsWith(dest.canonicalPath)) throw new IllegalStateException("bad entry " + e.name)
            if (e.directory) { f.mkdirs(); return }
            f.parentFile.mkdirs()
            f.withOutputStream { it << zf.getInputStream(e) }
        }
    }
}

// aapt (v1, platform 29) cannot read some things that newer AARs' res hold. Rewrite them at unpack time:
// - res dirs qualified -v30 and up: they need framework resources newer than framework-res 29 (dropped)
// - <macro> (aapt2 >= 31 feature): definitions removed, @macro/x references replaced by their value
// - <id name="x"/> -> <item type="id" name="x"/>
// - an attr listed twice in one declare-styleable (constraintlayout 2.1.x): later copies removed
def maxApi = (props['android.maxResApi'] ?: '29') as int
def newerAttrs = ((props['android.newerFrameworkAttrs'] ?: 'lStar') as String).split(',').collect { it.trim() }.findAll { it }
def fixRes = { File res ->
    res.listFiles().each { d ->
        def m = (d.name =~ /-v(\d+)(?:-|$)/)
        if (m.find() && (m.group(1) as int) > maxApi) d.deleteDir()
    }
    def macros = [:]
    res.listFiles().findAll { it.name.startsWith('values') }.each { d ->
        d.listFiles().findAll { it.name.endsWith('.xml') }.each { f ->
            def t = f.getText('UTF-8'); def o = t
            t = t.replaceAll(/(?s)<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>/) { all, n, v -> macros[n] = v.trim(); '' }
            t = t.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
            // framework attrs newer than framework-res 29 (android:lStar, API 31) named in a declare-styleable:
            // declare a private attr android_X instead, so R.styleable.<S>_android_X still exists; nothing sets it
            newerAttrs.each { na ->
                t = t.replaceAll(/<attr\s+name="android:${na}"\s*\/>/, "<attr name=\"android_${na}\" format=\"float\"/>")
            }
            // <dimen>30%</dimen>: aapt allows a fraction only with an explicit format
            t = t.replaceAll(/<dimen\s+name="([^"]+)"\s*>\s*(-?[0-9.]+%p?)\s*<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')
            // a format on an android: attr inside declare-styleable reads as a redefinition to aapt
            t = t.replaceAll(/(<attr\b[^>]*?)\s+format="[^"]*"([^>]*?name="android:[^"]+")/, '$1$2')
            t = t.replaceAll(/(<attr\b[^>]*?name="android:[^"]+"[^>]*?)\s+format="[^"]*"/, '$1')
            t = t.replaceAll(/(?s)(<declare-styleable[^>]*>)(.*?)(<\/declare-styleable>)/) { all, open, body, close ->
                def seen = [] as Set
                open + body.replaceAll(/<attr\b[^>]*?name="([^"]+)"[^>]*?\/>/) { a, n -> seen.add(n) ? a : '' } + close
            }
            if (t != o) f.write(t, 'UTF-8')
        }
    }
    // aapt (v1) refuses a forward @id/x to an id declared later in the same layout: declare it there
    res.listFiles().findAll { it.directory && !it.name.startsWith('values') }.each { d ->
        d.listFiles().findAll { it.name.endsWith('.xml') }.each { f ->
            def t = f.getText('UTF-8')
            if (t.contains('"@id/')) f.write(t.replace('"@id/', '"@+id/'), 'UTF-8')
        }
    }
    if (macros) {
        res.eachFileRecurse { f ->
            if (!f.name.endsWith('.xml')) return
            def t = f.getText('UTF-8')
            if (!t.contains('@macro/')) return
            for (int i = 0; i < 5 && t.contains('@macro/'); i++)
                t = t.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, n -> macros.containsKey(n) ? macros[n] : all }
            f.write(t, 'UTF-8')
        }
    }
}

def manifestPackage = { File manifest ->
    def m = (manifest.getText('UTF-8') =~ /package\s*=\s*"([^"]+)"/)
    m.find() ? m.group(1) : null
}

def resDirs = []
def libPackages = [] as LinkedHashSet
def libSymbols = [:]  // package -> R.txt files of the AARs with that package
def added = []
def all = new LinkedHashSet(project.artifacts)
all.each { a ->
    if (a.type != 'aar') return
    def dir = new File(aarRoot, "${a.groupId}_${a.artifactId}_${a.baseVersion}")
    def stamp = new File(dir, '.unpacked')
    def stampKey = a.file.path + ' unpack-v7'  // bump when the unpack/fixup rules change
    if (!stamp.exists() || stamp.text != stampKey || stamp.lastModified() < a.file.lastModified()) {
        dir.deleteDir(); dir.mkdirs()
        unzip(a.file, dir)
        def cj = new File(dir, 'classes.jar')
        if (!cj.exists()) new ZipOutputStream(new FileOutputStream(cj)).close()
        if ((a.groupId + ":" + a.artifactId) in jetifyGa) jetify(cj)
        if (new File(dir, 'res').directory) fixRes(new File(dir, 'res'))
        stamp.text = stampKey
    }
    a.file = new File(dir, 'classes.jar')
    a.artifactHandler = jarHandler
    new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.each { lib ->
        def x = new DefaultArtifact(a.groupId, a.artifactId + '__' + lib.name.replace('.jar', ''),
                VersionRange.createFromVersion(a.baseVersion), a.scope, 'jar', null, jarHandler)
        x.file = lib
        added << x
    }
    if (a.scope in ['compile', 'provided', 'system', 'runtime']) {
        def res = new File(dir, 'res')
        if (res.directory && res.list().length > 0) resDirs << res
        def rtxt = new File(dir, 'R.txt')
        def pkg = manifestPackage(new File(dir, 'AndroidManifest.xml'))
        if (pkg && rtxt.exists() && rtxt.length() > 0) { libPackages << pkg; (libSymbols[pkg] = libSymbols[pkg] ?: []) << rtxt }
    }
}
if (added) { all.addAll(added); project.setResolvedArtifacts(all) }

// ---- aapt ----
def manifest = new File(props['android.manifest'] as String)
def appRes = new File(props['android.res'] as String)
def appPackage = manifestPackage(manifest)
libPackages.addAll(((props['android.extraPackages'] ?: '') as String).split(',').collect { it.trim() }.findAll { it })
libPackages.remove(appPackage)
def apk = new File(androidOut, 'resources.ap_')
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest.path, '-I', props['android.frameworkRes'] as String,
           '-J', rOut.path, '-F', apk.path, '--output-text-symbols', androidOut.path,
           '-S', appRes.path]
resDirs.each { cmd += ['-S', it.path] }
if (libPackages) cmd += ['--extra-packages', libPackages.join(':')]
rOut.deleteDir(); rOut.mkdirs()
log.info("aapt: ${resDirs.size()} AAR res dirs, R packages: ${appPackage} + ${libPackages.size()}")
def proc = new ProcessBuilder(cmd.collect { it as String }).redirectErrorStream(true).start()
def out = proc.inputStream.getText('UTF-8')
if (proc.waitFor() != 0) {
    new File(androidOut, 'aapt-command.txt').text = cmd.join(' ')
    throw new IllegalStateException("aapt failed:\n" + out)
}
if (out.trim()) log.debug(out)

// aapt writes every resource of the app into every package's R.java, with long javadoc: ~2.5 MB each.
// Strip the comments everywhere, and keep in a library package's R only the symbols of its own R.txt
// (as the Android Gradle plugin does), so that javac/kotlinc read a few MB instead of ~80.
rOut.eachFileRecurse { f ->
    if (f.name != 'R.java') return
    def pkg = (f.getText('UTF-8') =~ /(?m)^package\s+([\w.]+);/).with { it.find() ? it.group(1) : null }
    def keep = null
    if (libSymbols[pkg]) {
        keep = [] as HashSet
        libSymbols[pkg].each { File rt -> rt.eachLine('UTF-8') { l -> def p2 = l.split(' '); if (p2.length >= 3) keep << (p2[1] + '/' + p2[2]) } }
    }
    def sb = new StringBuilder()
    def cls = null; boolean inComment = false, inArray = false, dropping = false
    f.eachLine('UTF-8') { String l ->
        def t = l.trim()
        if (inComment) { if (t.contains('*/')) inComment = false; return }
        if (t.startsWith('/*')) { if (!t.contains('*/')) inComment = true; return }
        if (inArray) { if (!dropping) sb << l << '\n'; if (t.startsWith('};') || t.endsWith('};')) inArray = false; return }
        def mc = (t =~ /^public static final class (\w+) \{/)
        if (mc.find()) { cls = mc.group(1); sb << l << '\n'; return }
        def mf = (t =~ /^public static final (int\[\]|int) (\w+)\s*=/)
        if (mf.find()) {
            dropping = keep != null && !keep.contains(cls + '/' + mf.group(2))
            if (mf.group(1) == 'int[]' && !t.endsWith('};')) inArray = true
            if (!dropping) sb << l << '\n'
            return
        }
        if (t) sb << l << '\n'
    }
    f.write(sb.toString(), 'UTF-8')
}
project.addCompileSourceRoot(rOut.path)

// ---- Robolectric: binary resources from the aapt-built apk ----
def tc = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
tc.parentFile.mkdirs()
def p = new Properties()
p['android_merged_manifest'] = manifest.path
p['android_merged_resources'] = appRes.path
p['android_merged_assets'] = new File(project.basedir, 'src/main/assets').path
p['android_resource_apk'] = apk.path
p['android_custom_package'] = appPackage
tc.withWriter('UTF-8') { p.store(it, 'generated by build/android-resources.groovy') }

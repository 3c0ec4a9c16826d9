#!/usr/bin/env python3
"""Computes the transitive closure of Android (AAR) dependencies the way Gradle would
(one version per group:artifact, highest requested wins, exact ranges [x] / [x,x] taken as x,
type taken from the target's own <packaging>, sibling pins from each POM's dependencyManagement
applied as constraints, kotlinx-coroutines/-serialization aligned), reading POMs from Maven Central.
A version the (partial) mirror does not serve is replaced by the next served release above it (told on
stderr).  Prints <dependency> lines for pom.xml, each with a wildcard exclusion so that Maven does not
re-resolve (and trip over) the transitive POMs: their exact ranges ([1.7.6]) conflict between siblings,
and many of them name AARs without <type>aar</type>, so Maven would look for a .jar that does not exist.
Roots ending in :test, and whatever only they bring, get <scope>test</scope>.

usage: tools/aar_closure.py roots.txt [pom.xml]
  with pom.xml: rewrites the lines between <!-- BEGIN aar-closure --> and <!-- END aar-closure --> in place
roots.txt: one 'group:artifact:version[:test]' a line ('#' comments allowed)."""
import os, re, sys, urllib.request, xml.etree.ElementTree as ET

def central_url():
    # the central repository's URL, as Maven's own super POM names it
    import glob, zipfile
    for jar in glob.glob("/usr/share/maven/lib/maven-model-builder-*.jar"):
        pom = zipfile.ZipFile(jar).read("org/apache/maven/model/pom-4.0.0.xml").decode()
        return re.search(r"<url>(.*?)</url>", pom).group(1)
    raise SystemExit("set CENTRAL to the central repository URL")

CENTRAL = os.environ.get("CENTRAL") or central_url()
CACHE = os.path.expanduser(os.environ.get("POM_CACHE", "~/.cache/aar-closure"))
NS = "{http://maven.apache.org/POM/4.0.0}"
# left out: kotlin-stdlib(-jdk7/-jdk8), kotlin-parcelize-runtime (its Kotlin version) and junit are declared by the pom itself, android-all is provided
SKIP = re.compile(r"^(org\.jetbrains\.kotlin:kotlin-(stdlib.*|parcelize-runtime|android-extensions-runtime)|junit:junit|org\.robolectric:android-all)$")

FAMILIES = [r"org\.jetbrains\.kotlinx:kotlinx-coroutines-", r"org\.jetbrains\.kotlinx:kotlinx-serialization-"]

def fetch(path):
    f = os.path.join(CACHE, path.replace("/", "_"))
    if not os.path.exists(f):
        os.makedirs(CACHE, exist_ok=True)
        with urllib.request.urlopen(f"{CENTRAL}/{path}") as r, open(f + ".tmp", "wb") as o:
            o.write(r.read())
        os.rename(f + ".tmp", f)
    return open(f, "rb").read()

def vkey(v):
    out = []
    for part in re.split(r"[.\-]", v):
        if part.isdigit(): out.append((2, int(part), ""))
        else:
            rank = {"alpha": -4, "beta": -3, "rc": -2}.get(re.sub(r"\d+$", "", part.lower()), -1)
            n = re.search(r"(\d+)$", part)
            out.append((rank, int(n.group(1)) if n else 0, part))
    return out + [(1, 0, "")]  # a release sorts above its own pre-releases

def clean(v):
    v = v.strip()
    m = re.fullmatch(r"\[([^,\]]+)(,\s*\1)?\]", v)
    if m: return m.group(1)
    m = re.fullmatch(r"[\[(]([^,]*),([^\])]*)[\])]", v)
    if m: return m.group(1) or m.group(2)
    return v

def versions(g, a):
    root = ET.fromstring(fetch(f"{g.replace('.', '/')}/{a}/maven-metadata.xml"))
    return [e.text for e in root.iter("version")]

SUBST = {}
def served(g, a, v):
    """the partial mirror lacks some versions: take the lowest served version above the one asked for"""
    if (g, a, v) in SUBST: return SUBST[(g, a, v)]
    vs = versions(g, a)
    if v in vs: r = v
    else:
        up = sorted([x for x in vs if vkey(x) > vkey(v) and not re.search(r"alpha|beta|rc", x)], key=vkey)
        if not up: sys.exit(f"not served: {g}:{a}:{v} (served: {' '.join(vs)})")
        r = up[0]
        print(f"<!-- {g}:{a}:{v} is not served: took {r} -->", file=sys.stderr)
    SUBST[(g, a, v)] = r
    return r

poms = {}
def pom(g, a, v):
    key = (g, a, v)
    if key in poms: return poms[key]
    v = served(g, a, v)
    root = ET.fromstring(fetch(f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom"))
    t = lambda e, n, d=None: (e.findtext(NS + n) or d)
    props = {"project.version": v, "project.groupId": g, "pom.version": v}
    mgmt, parent = {}, root.find(NS + "parent")
    if parent is not None:
        pp = pom(t(parent, "groupId"), t(parent, "artifactId"), t(parent, "version"))
        props.update(pp["props"]); mgmt.update(pp["mgmt"])
        props["project.parent.version"] = t(parent, "version")
    pe = root.find(NS + "properties")
    if pe is not None:
        for c in pe: props[c.tag.replace(NS, "")] = (c.text or "").strip()
    sub = lambda s: re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s or "")
    for d in root.findall(f"{NS}dependencyManagement/{NS}dependencies/{NS}dependency"):
        if t(d, "scope") == "import": continue
        mgmt[(sub(t(d, "groupId")), sub(t(d, "artifactId")))] = clean(sub(t(d, "version", "")))
    deps = []
    for d in root.findall(f"{NS}dependencies/{NS}dependency"):
        if t(d, "scope", "compile") not in ("compile", "runtime") or t(d, "optional") == "true": continue
        dg, da = sub(t(d, "groupId")), sub(t(d, "artifactId"))
        dv = clean(sub(t(d, "version", ""))) or mgmt.get((dg, da))
        if dv: deps.append((dg, da, dv))
    poms[key] = {"packaging": t(root, "packaging", "jar"), "deps": deps, "mgmt": mgmt, "props": props}
    return poms[key]

def closure(roots):
    sel = {(g, a): served(g, a, v) for g, a, v in roots}
    while True:
        want, seen, todo = dict(sel), set(), [(g, a) for g, a, _ in roots]
        cons = {}
        while todo:
            ga = todo.pop()
            if ga in seen: continue
            seen.add(ga)
            p = pom(*ga, sel[ga])
            for k, v in p["mgmt"].items(): cons.setdefault(k, []).append(v)
            for g, a, v in p["deps"]:
                if SKIP.match(f"{g}:{a}"): continue
                k = (g, a)
                if k not in sel or vkey(v) > vkey(sel[k]): want[k] = max(v, want.get(k, v), key=vkey)
                if k not in sel: sel[k] = want[k]
                todo.append(k)
        for k in seen:  # sibling alignment, like Gradle's dependency constraints
            for v in cons.get(k, []):
                if vkey(v) > vkey(want[k]): want[k] = v
        want = {k: v for k, v in want.items() if k in seen}
        for fam in FAMILIES:  # families that Gradle aligns through a platform/BOM in their .module files
            ks = [k for k in want if re.match(fam, f"{k[0]}:{k[1]}")]
            top = max((want[k] for k in ks), key=vkey, default=None)
            for k in ks: want[k] = top
        want = {k: served(*k, v) for k, v in want.items()}
        if want == {k: v for k, v in sel.items() if k in seen}:
            return {k: sel[k] for k in seen}, seen
        sel = want

def reach(roots, sel):
    seen, todo = set(), [(g, a) for g, a, _ in roots]
    while todo:
        ga = todo.pop()
        if ga in seen: continue
        seen.add(ga)
        todo += [(g, a) for g, a, _ in pom(*ga, sel[ga])["deps"] if not SKIP.match(f"{g}:{a}")]
    return seen

lines = [l.split("#")[0].strip() for l in open(sys.argv[1])]
roots = [tuple(l.split(":")) for l in lines if l]
allroots = [(g, a, v) for g, a, v, *_ in roots]
sel, _ = closure(allroots)
main = reach([(g, a, v) for g, a, v, *r in roots if not r], sel)
out = []
for (g, a), v in sorted(sel.items()):
    p = pom(g, a, v)
    typ = "aar" if p["packaging"] == "aar" else "jar"
    if p["packaging"] == "pom": continue
    scope = "" if (g, a) in main else "<scope>test</scope>"
    out.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
          f"<type>{typ}</type>{scope}<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
          f"</exclusion></exclusions></dependency>")

if len(sys.argv) > 2:
    text = open(sys.argv[2]).read()
    text = re.sub(r"(<!-- BEGIN aar-closure[^\n]*\n).*?([ \t]*<!-- END aar-closure)",
                  lambda m: m.group(1) + "".join(l + "\n" for l in out) + m.group(2), text, flags=re.S)
    open(sys.argv[2], "w").write(text)
else:
    print("\n".join(out))

#!/usr/bin/env bash
# Called by maven-antrun-plugin in generate-sources (see pom.xml).
#  1. unpack every AAR that maven-dependency-plugin copied to target/aar/{main,test}
#  2. put each AAR's classes.jar (+ libs/*.jar) on the class path by extracting it
#     into target/classes (main AARs) or target/test-classes (test-only AARs, e.g. androidx.test:monitor)
#  3. patch the AARs' res/ for Debian's aapt v1 (three aapt2-only constructs, listed at the patch below)
#  4. run aapt v1 once: R.java for the app package and for every AAR package whose R class the AAR bytecode uses,
#     plus target/app.ap_ (the resource APK that Robolectric loads in binary resources mode)
# Needs: aapt, android-framework-res (Debian), unzip, sed, grep, find, xargs.
set -euo pipefail
B=${1:?usage: android-res.sh <basedir> [builddir]}
T=${2:-$B/target}
FW=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW not found: apt-get install -y android-framework-res" >&2; exit 1; }

GEN=$T/generated-sources/aapt
rm -rf "$T/aar-unpacked" "$GEN"
mkdir -p "$T/aar-unpacked" "$GEN" "$T/classes" "$T/test-classes"

extract_classes() { # aar-dir dest
  local d=$1 dest=$2 j
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$dest"; fi
  done
  rm -f "$dest/META-INF/MANIFEST.MF" "$dest/module-info.class"
}

resargs=(); pkgs=()
for aar in "$T"/aar/main/*.aar; do
  [ -f "$aar" ] || continue
  d=$T/aar-unpacked/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$d"
  extract_classes "$d" "$T/classes"
  pkg=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
  [ -n "$pkg" ] && pkgs+=("$pkg")
  if [ -d "$d/res" ]; then
    # aapt v1 compatibility patches (no-ops where the construct is absent):
    #  <id name="x"/>                       -> <item type="id" name="x"/>     (lifecycle 2.3+, savedstate 1.1+)
    #  <attr format=".." name="android:x"/> -> <attr name="android:x"/>      (constraintlayout 2.x: "already defined")
    #  "@id/x" in layouts                   -> "@+id/x"                      (material 1.4: forward id references)
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    resargs+=(-S "$d/res")
  fi
done

for aar in "$T"/aar/test/*.aar; do
  [ -f "$aar" ] || continue
  d=$T/aar-unpacked/test-$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$d"
  extract_classes "$d" "$T/test-classes"
done

# Generate R only for the library packages whose R some AAR bytecode actually uses (about 19 of ~60 here; older
# AARs use their own R, newer non-transitive-R ones may use a dependency's). Every R that aapt v1 writes for an
# --extra-packages entry holds the whole resource table (~2.4 MB of source each), so this saves most javac time.
# ALWAYS_R="a.b:c.d" forces more (e.g. if app code imports com.google.android.material.R).
used=$(find "$T/classes" -name '*.class' -print0 | xargs -0 cat | grep -a -o -E '[A-Za-z0-9_/]+/R\$' | sort -u | sed 's#/R\$$##; s#/#.#g')
keep=()
for p in $(printf '%s\n' "${pkgs[@]}" | sort -u); do
  grep -qxF "$p" <<< "$used" && keep+=("$p")
done
[ -n "${ALWAYS_R:-}" ] && IFS=: read -r -a more <<< "$ALWAYS_R" && keep+=("${more[@]}")
extra=$(printf '%s\n' "${keep[@]}" | sort -u | paste -sd: -)
assets=(); [ -d "$B/src/main/assets" ] && assets=(-A "$B/src/main/assets")
MANIFEST=${MANIFEST:-$B/src/main/AndroidManifest.xml}
appres=(); [ -d "$B/src/main/res" ] && appres=(-S "$B/src/main/res")
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  "${appres[@]}" "${resargs[@]}" "${assets[@]}" \
  -I "$FW" \
  --extra-packages "$extra" \
  -J "$GEN" -F "$T/app.ap_"
# the app declares its own Manifest class (permission names) in src/main/java; aapt's copy would clash
for f in $(cd "$GEN" && find . -name Manifest.java); do [ -f "$B/src/main/java/$f" ] && rm "$GEN/$f"; done
echo "android-res: $(ls "$T"/aar/main/*.aar | wc -l) AARs, R for app + $(echo "$extra" | tr ':' '\n' | wc -l) library packages ($extra) -> $GEN, $T/app.ap_"

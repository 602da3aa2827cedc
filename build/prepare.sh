#!/usr/bin/env bash
# Runs in Maven's initialize phase: unpacks the AARs that maven-dependency-plugin copied to
# target/aars (classes into target/classes, res into fixed copies), compiles the app's and the
# libraries' res with Debian's aapt into R.java and a resource apk, and writes Robolectric's config.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t="$base/target"
stamp="$t/prepare.stamp"
# TLS key of the backend stand-in (stubs/.../backend/BackendServer.java) and the trust store that
# the JVM running the app is given (-Djavax.net.ssl.trustStore, see pom.xml and README).
key="$t/backend"
if [ ! -f "$key/truststore.p12" ]; then
  rm -rf "$key" && mkdir -p "$key"
  keytool -genkeypair -alias backend -keyalg RSA -keysize 2048 -validity 3650 -dname CN=localhost \
    -ext san=dns:localhost,ip:127.0.0.1 -keystore "$key/server.p12" -storetype PKCS12 \
    -storepass changeit -keypass changeit
  keytool -exportcert -alias backend -keystore "$key/server.p12" -storepass changeit -rfc -file "$key/backend.crt"
  keytool -importcert -noprompt -alias backend -file "$key/backend.crt" -keystore "$key/truststore.p12" \
    -storetype PKCS12 -storepass changeit
fi
if [ -f "$stamp" ] && [ -z "$(find "$base/pom.xml" "$base/build" "$base/src/main/res" "$base/src/main/AndroidManifest.xml" -newer "$stamp" | head -1)" ]; then
  exit 0
fi
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$t/aar" "$t/res" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/res" "$t/classes" "$t/generated-sources/r"

resargs=()
packages=()
for aar in "$t"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$t/aar/$name"
  mkdir -p "$dir"
  (cd "$dir" && jar xf "$aar")
  for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$j" ] && (cd "$t/classes" && jar xf "$j")
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    cp -r "$dir/res" "$t/res/$name"
    # aapt v1: <id name="x"/> must be an item; android: attrs may not be re-declared with a format.
    find "$t/res/$name" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"[[:space:]]*/>#<attr name="\1"/>#g' {} +
    resargs+=(-S "$t/res/$name")
    packages+=("$pkg")
  fi
done
# Kotlin finds the libraries' top-level functions (viewModels, findNavController, ...) only through
# their META-INF/*.kotlin_module files, so those stay.
find "$t/classes/META-INF" -type f ! -name "*.kotlin_module" -delete

# aapt v1 has no navigation type: the graphs are compiled as xml and R.navigation is added below.
app="$t/res/app"
cp -r "$base/src/main/res" "$app"
if [ -d "$app/navigation" ]; then
  mkdir -p "$app/xml"
  mv "$app"/navigation/* "$app/xml/"
  rmdir "$app/navigation"
fi
{ grep -rl "@navigation/" "$app" || true; } | xargs -r sed -i "s#@navigation/#@xml/#g"

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" \
  -I "$framework" -S "$app" "${resargs[@]}" --extra-packages "$extra" -m \
  -J "$t/generated-sources/r" -F "$t/resources.ap_" --min-sdk-version 21 --target-sdk-version 30

rjava="$t/generated-sources/r/com/dralafen/cleaner/junk/remove/R.java"
if [ -d "$base/src/main/res/navigation" ]; then
  python3 - "$rjava" "$base"/src/main/res/navigation/*.xml <<'EOF'
import os, re, sys
path, graphs = sys.argv[1], [os.path.basename(g)[:-4] for g in sys.argv[2:]]
src = open(path).read()
xml = re.search(r'public static final class xml \{(.*?)\n    \}', src, re.S).group(1)
ids = ['        public static final int %s=%s;' % (g, re.search(r'int %s=(0x[0-9a-f]+);' % g, xml).group(1)) for g in graphs]
block = '    public static final class navigation {\n' + '\n'.join(ids) + '\n    }\n'
src = src.rstrip()
open(path, 'w').write(src[:-1] + block + '}\n')
EOF
fi

mkdir -p "$t/classes/com/android/tools"
cat > "$t/classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$t/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.dralafen.cleaner.junk.remove
EOF
touch "$stamp"

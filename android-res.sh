#!/bin/bash
# Run by exec-maven-plugin in generate-sources, from the project directory.
# Input: target/aar/{compile,runtime,test}/*.aar (maven-dependency-plugin copy-dependencies, includeTypes=aar),
#        unpacked to target/aar-unpacked/.
# Output: AAR classes unpacked into target/classes (main) and target/test-classes (test-only AARs),
#         R.java for the app and every library package into target/generated-sources/r,
#         target/resources.ap_ (aapt), Robolectric's com/android/tools/test_config.properties,
#         target/tls/{server,truststore}.p12 for the local HTTPS test server.
set -euo pipefail
B=$PWD; T=$B/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$FRAMEWORK" ] && command -v unzip >/dev/null ||
  { echo "needs: apt-get update && apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
mkdir -p "$T/classes" "$T/test-classes/com/android/tools"

res=(-S "$B/src/main/res"); pkgs=()
rm -rf "$T/aar-unpacked"
for aar in "$T"/aar/*/*.aar; do
  scope=$(basename "$(dirname "$aar")"); d=$T/aar-unpacked/$scope/$(basename "$aar" .aar)
  mkdir -p "$d"; unzip -qo "$aar" -d "$d"
  out=$T/classes; [ "$scope" = test ] && out=$T/test-classes
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$out"; fi
  done
  if [ "$scope" = test ]; then continue; fi
  if [ -d "$d/res" ]; then
    # aapt (v1) does not know aapt2-only syntax: <id name=".."/> and format= on android: attrs in declare-styleable
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
    res+=(-S "$d/res")
  fi
  # a library whose R.txt is not empty has code that reads its own R class: generate one for its package
  if [ -s "$d/R.txt" ]; then pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
done

assets=(); [ -d "$B/src/main/assets" ] && assets=(-A "$B/src/main/assets")
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
extra=$(IFS=:; echo "${pkgs[*]}")
rm -rf "$T/aar" # copy-dependencies refills it next build, so an old version never lingers
aapt package -f -m --auto-add-overlay \
  -M "$B/src/main/AndroidManifest.xml" -I "$FRAMEWORK" \
  "${res[@]}" "${assets[@]}" \
  -J "$T/generated-sources/r" --extra-packages "$extra" \
  -F "$T/resources.ap_"

# Robolectric 4.18.1 reads exactly these three keys (binary resources: the apk is what matters)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$B/src/main/AndroidManifest.xml" | head -1)
EOF

# Self-signed certificate for the server stand-in (stubs/) (host names mapped to 127.0.0.1 by src/test/hosts)
if [ ! -f "$T/tls/truststore.p12" ]; then
  mkdir -p "$T/tls"
  keytool -genkeypair -alias server -keyalg RSA -keysize 2048 -validity 3650 \
    -dname CN=application.shop.example \
    -ext SAN=dns:application.shop.example,dns:portal.shop.example,dns:application.herbal-app.example,dns:api.company.example,dns:app.shop.example,dns:media.example,dns:localhost,ip:127.0.0.1 \
    -keystore "$T/tls/server.p12" -storetype PKCS12 -storepass changeit 2>/dev/null
  keytool -exportcert -rfc -alias server -keystore "$T/tls/server.p12" -storepass changeit \
    -file "$T/tls/server.crt" 2>/dev/null
  keytool -importcert -noprompt -alias server -file "$T/tls/server.crt" \
    -keystore "$T/tls/truststore.p12" -storetype PKCS12 -storepass changeit 2>/dev/null
fi

#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs that Maven lists in target/*-aars.txt
# (classes into target/classes for the app's, target/test-aar-classes for test-only ones), then lets
# Debian's aapt make the R classes and the resource package (target/app.ap_) that Robolectric loads;
# keytool makes the backend stand-in's certificate, which the JVM of the tests trusts.
set -euo pipefail
cd "$(dirname "$0")"
t=target
mkdir -p $t/aars $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
res=() packages=()
for aar in $(tr ':' ' ' < $t/all-aars.txt); do
    dir=$t/aars/$(basename "$aar" .aar)
    rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
    if grep -qF "$aar" $t/app-aars.txt; then out=$t/classes; else out=$t/test-aar-classes; fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d $out
    done
    if [ "$out" = $t/classes ]; then
        [ -n "$(ls -A "$dir/res" 2>/dev/null)" ] && res+=(-S "$dir/res")
        if [ -s "$dir/R.txt" ]; then
            packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)")
        fi
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
    --extra-packages "$extra" -F $t/app.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/app.ap_
android_custom_package=com.jalrivik.app.jalrivik
EOF
[ -f $t/backend.p12 ] || keytool -genkeypair -alias backend -keyalg RSA -validity 3650 -dname CN=backend.example \
    -ext SAN=dns:backend.example -keystore $t/backend.p12 -storetype PKCS12 -storepass backend 2>/dev/null

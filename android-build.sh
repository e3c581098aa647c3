#!/usr/bin/env bash
# Prepares what Maven can't do for an Android app: unpacks the AARs onto the class path, runs
# aapt over the app's and the libraries' resources (R classes and the resource apk that
# Robolectric loads), and makes the hosts file and key store that point the app's sheet URLs
# at the stand-in in stubs/. Run by Maven in generate-sources; $1 is the key store's password.
set -euo pipefail
cd "$(dirname "$0")"
target="$PWD/target"
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r" "$target/standin"

res_args=()
packages=()
for aar in "$target"/aar/*.aar; do
    dir="${aar%.aar}"
    if [ ! -d "$dir" ]; then
        unzip -q -o "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes" -x 'META-INF/*'
        done
    fi
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$target/generated-sources/r" --extra-packages "$extra" \
    -F "$target/myclg.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/myclg.ap_
PROPS

echo "127.0.0.1 script.google.com localhost" > "$target/standin/hosts"
if [ ! -f "$target/standin/standin.p12" ]; then
    keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 3650 \
        -dname CN=script.google.com -ext SAN=dns:script.google.com,dns:localhost,ip:127.0.0.1 \
        -storetype PKCS12 -keystore "$target/standin/standin.p12" -storepass "$1" -keypass "$1"
fi

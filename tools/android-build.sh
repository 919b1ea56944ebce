#!/usr/bin/env bash
# Build step run by Maven (exec-maven-plugin): unpacks the AARs Maven copied into target/aar-files
# (classes onto the class path, res for aapt), then runs Debian's aapt to make R and the resource
# table Robolectric loads.  "test" unpacks the test-only AARs into target/test-classes.
# The second argument is the build directory (target by default).
set -euo pipefail
cd "$(dirname "$0")/.."
T=${2:-target}
unpack() { # $1 aar file, $2 classes dir
    local name dir
    name=$(basename "$1" .aar); dir=$T/aar/$name
    if [ ! -f "$dir/.done" ] || [ "$1" -nt "$dir/.done" ]; then
        rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$1" -d "$dir"; rm -rf "$dir/jni"
        # aapt v1 fix-ups of res built for aapt2
        if [ -d "$dir/res" ]; then
            find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
                -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
                -e '/<attr [^>]*name="android:/s# format="[^"]*"##' {} +
            find "$dir/res" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
        fi
        touch "$dir/.done"
    fi
    mkdir -p "$2"
    case "$name" in refresh-*)
        # SmartRefreshLayout's AARs are built against the old support library: jetify them once.
        if [ ! -d "$dir/jetified" ]; then
            unzip -qo "$dir/classes.jar" -d "$dir/jetified"; python3 tools/jetify.py "$dir/jetified"
        fi
        cp -r "$dir/jetified/." "$2/"; return 0;;
    esac
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$2"
    for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2"; done
    return 0
}
if [ "${1:-main}" = test ]; then
    for a in $T/test-aar-files/*.aar; do
        [ -f "$T/aar-files/$(basename "$a")" ] || unpack "$a" $T/test-classes
    done
    exit 0
fi
mkdir -p $T/classes $T/generated-sources/aapt $T/test-classes/com/android/tools
resdirs=(); pkgs=(com.brisarex.common)
for a in $T/aar-files/*.aar; do
    case "$(basename "$a")" in mmkv*) continue;; esac
    unpack "$a" $T/classes
    d=$T/aar/$(basename "$a" .aar)
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then resdirs+=(-S "$d/res"); fi
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
done
stamp=$( (find src/main/res src/main/assets src/main/AndroidManifest.xml $T/aar-files -type f -printf '%p %s %T@\n' 2>/dev/null || true) | sort | md5sum | cut -d' ' -f1)
if [ "$(cat $T/aapt.stamp 2>/dev/null)" != "$stamp" ] || [ ! -f $T/resources.ap_ ]; then
    assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
    rm -rf $T/generated-sources/aapt/*
    aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" \
        "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk \
        -J $T/generated-sources/aapt -F $T/resources.ap_ \
        --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
    echo "$stamp" > $T/aapt.stamp
fi
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$(realpath $T)/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.brisarex.magicnotice
PROPS

#!/usr/bin/env bash
# Links the app's and the libraries' resources with Debian's aapt into target/app.ap_ (the
# resource APK Robolectric loads), writes the libraries' R classes, and puts the unpacked AARs'
# classes on the class path. The app keeps its hand-written R.java: a public.xml made from it
# pins every resource the app defines to the id R.java gives it.
set -euo pipefail
cd "$(dirname "$0")/.."

framework=/usr/share/android-framework-res/framework-res.apk
manifest=src/main/AndroidManifest.xml
app_r=src/main/java/com/pelbetec/couplenamegenerator/babynamefinder/R.java
aars=target/aar
gen=target/generated-sources/r
publics=target/res-public

mkdir -p target/classes "$gen" "$publics/values"
for file in "$aars"/*.aar; do
    rm -rf "${file%.aar}"
    unzip -qo "$file" -d "${file%.aar}"
done
res_dirs=(-S src/main/res -S "$publics")
packages=()
for aar in "$aars"/*/; do
    [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d target/classes
    for jar in "$aar"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d target/classes
    done
    if [ -d "$aar/res" ]; then
        # aapt1 takes ids only as <item type="id">.
        find "$aar/res" -path '*/values*' -name '*.xml' -exec \
            sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g; s#<id name="([^"]+)"\s*>\s*</id>#<item type="id" name="\1"/>#g' {} +
        res_dirs+=(-S "$aar/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")

link() {
    aapt package -f -m -J "$gen" --auto-add-overlay -M "$manifest" "${res_dirs[@]}" \
        -I "$framework" --extra-packages "$extra" -F target/app.ap_ "$@"
}

# First pass: which resources exist at all (aapt rejects a public symbol with no resource).
echo '<resources/>' > "$publics/values/public.xml"
link --output-text-symbols target
# Second pass: pin the app's resources to R.java's ids.
awk -v symbols=target/R.txt '
    BEGIN { while ((getline line < symbols) > 0) { split(line, f, " "); have[f[2] " " f[3]] = 1 } }
    /public static final class/ { type = $5 }
    /public static int/ {
        name = $4; id = $6; sub(/;.*/, "", id)
        if (have[type " " name]) {
            if (type == "id") print "    <item type=\"id\" name=\"" name "\"/>"
            print "    <public type=\"" type "\" name=\"" name "\" id=\"" id "\"/>"
        }
    }
    BEGIN { print "<resources>" } END { print "</resources>" }' "$app_r" > "$publics/values/public.xml"
link
# R.java of the first commit is the app's R.
rm -f "$gen/com/pelbetec/couplenamegenerator/babynamefinder/R.java"

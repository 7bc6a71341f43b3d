# Run by the pom in generate-sources: $1 the aar paths (':'-separated), $2 framework-res.apk, $3 the exclusion list, $4 the build directory.
# 1. target/src: src/main/java less the files of the exclusion list (as symbolic links)
# 2. each aar unpacked: its classes into target/classes, its res for aapt (aapt2-only syntax rewritten for aapt1)
# 3. aapt: R for cn.quadavan.maindriver and, with the same ids, for every other package; target/resources.ap_
set -e
T=$4; rm -rf $T/src $T/aar $T/stub $T/generated-sources/r $T/classes $T/kotlin-classes
mkdir -p $T/src $T/aar $T/stub/res/values $T/classes $T/generated-sources/r
cp -rs "$PWD/src/main/java/." $T/src/
for f in $3; do rm "$T/src/$f"; done
S=; P=com.selsaza.p.core:com.selsaza.p.dycom:com.selsaza.p.dydriver
for f in ${1//:/ }; do
  d=$T/aar/$(basename $f .aar); unzip -qo $f -d $d
  for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && unzip -qo $j -d $T/classes; done
  [ -d $d/res ] && S="$S -S $d/res"
  [ -s $d/R.txt ] && P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
find $T/aar -path '*/res/values*' -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/' \
  -e 's/<attr format="[^"]*" name="android:/<attr name="android:/' \
  -e 's|<dimen name="\([^"]*\)">\([0-9.]*%\)</dimen>|<item name="\1" type="dimen">\2</item>|' {} +
find $T/aar -path '*/res/layout*' -name '*.xml' -exec sed -i 's|"@id/|"@+id/|g' {} +
M=$(grep -rlE '<macro|@macro/' $T/aar || true)
[ -z "$M" ] || perl -e 'for (@ARGV) { local $/; open F, $_; $s = <F>; $m{$1} = $2 while $s =~ /<macro name="([^"]+)">([^<]*)<\/macro>/g }
  for (@ARGV) { local $/; open F, $_; $s = <F>; $o = $s; $s =~ s/\s*<macro name="[^"]+">[^<]*<\/macro>//g;
    1 while $s =~ s/\@macro\/([\w.]+)/$m{$1}/g; if ($s ne $o) { open F, ">", $_; print F $s } }' $M
# framework resources newer than API 29 that the aars use, with their ids in android-all 15
echo '<manifest package="android"/>' > $T/stub/AndroidManifest.xml
cp build/framework-stub.xml $T/stub/res/values/
aapt package -f -x -M $T/stub/AndroidManifest.xml -S $T/stub/res -F $T/stub/android-stub.apk > $T/stub/aapt.log 2>&1
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets $S -I $2 -I $T/stub/android-stub.apk \
  --extra-packages $P -J $T/generated-sources/r -F $T/resources.ap_ 2> $T/aapt.log || { cat $T/aapt.log; exit 1; }
# R compiled here, not as a source root: Kotlin 1.9 then resolves the nested classes of packages R shares with the aars
javac -nowarn -d $T/classes $(find $T/generated-sources/r -name R.java)

# Puts the classes of the AARs that copy-dependencies left in target/aar on the class path, and
# makes R and target/apk_share.ap_ from the app's resources and theirs with Debian's aapt.
set -e
cd target
mkdir -p classes r
S=() P=()
for a in aar/*.aar; do
	d=${a%.aar}
	rm -rf $d
	unzip -qo $a -d $d
	[ ! -f $d/classes.jar ] || unzip -qo $d/classes.jar -d classes
	[ ! -d $d/res ] || S+=(-S $d/res)
	P+=($(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2))
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${S[@]}" \
	-A ../src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J r -F apk_share.ap_ \
	--extra-packages $(IFS=:; echo "${P[*]}")

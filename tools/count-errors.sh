#!/usr/bin/env bash
# Compiles the whole tree, pending files included, and prints the number of compiler errors:
# Kotlin's (all .kt files, the Java files read beside them) and javac's (all .java files, against
# what the normal build compiled). Logs: target-all/kotlin.log and target-all/javac.log.
set -u
cd "$(dirname "$0")/.."
mvn -B -q compile >/dev/null 2>&1 || true   # target/classes: the part that compiles
all=target-all
rm -rf "$all"; mkdir -p "$all"
mvn -B compile -Dpending.file=/dev/null -Dbuild.dir="$PWD/$all/build" -Dmaven.compiler.skip=true \
    > "$all/kotlin.log" 2>&1
kotlin=$(grep -E '^\[ERROR\] file:.*\.kt:[0-9]+:[0-9]+ ' "$all/kotlin.log" | sort -u | wc -l)
mvn -B -q dependency:build-classpath -Dmdep.outputFile="$PWD/$all/cp.txt" -Dmdep.includeScope=compile >/dev/null 2>&1
find src/main/java stubs target/generated-sources/r -name '*.java' > "$all/java-files.txt" 2>/dev/null
javac -nowarn -proc:none -Xmaxerrs 1000000 -encoding UTF-8 -d "$all/java-classes" \
    -cp "$(cat "$all/cp.txt"):target/classes" @"$all/java-files.txt" > "$all/javac.log" 2>&1
java=$(grep -cE '^[^ ].*\.java:[0-9]+: error:' "$all/javac.log")
echo "kotlin errors: $kotlin"
echo "javac errors:  $java"
echo "total errors:  $((kotlin + java))"

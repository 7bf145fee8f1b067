#!/usr/bin/env bash
# Starts the app under Robolectric and lets you act on its screen (README, "Starting the app").
# ./tools/start.sh                      MainActivity
# ./tools/start.sh incoming NOM TYPE    IncomingCallActivity with callerNom and callType extras
set -eu
cd "$(dirname "$0")/.."
mvn -B -q process-test-classes dependency:build-classpath -Dmdep.outputFile=target/cp.txt \
    -Dmdep.includeScope=test >&2
props=()
if [ "${1:-}" = incoming ]; then
    props=(-Dstart.activity=com.branerex.voip.IncomingCallActivity
           "-Dstart.extras=callerNom=${2:-Dr Martin};callType=${3:-video}")
fi
exec java -Drobolectric.usePreinstrumentedJars=false -Drobolectric.logging=stderr "${props[@]}" \
    -cp "target/test-classes:target/classes:$(cat target/cp.txt):target/aar/monitor/classes.jar" \
    com.branerex.start.Start

#!/usr/bin/env bash
# Builds the app and starts it under Robolectric as a launcher would, against the content server
# stand-in of stubs/server on 127.0.0.1; the driver reads its commands from standard input.
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/run.classpath >&2
exec java -Drobolectric.usePreinstrumentedJars=false --add-opens java.base/java.io=ALL-UNNAMED \
  -cp "target/test-classes:target/classes:$(cat target/run.classpath)" \
  com.telbetia.stickers.run.AppDriver

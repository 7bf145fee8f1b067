#!/usr/bin/env python3
"""Rebuilds pending.txt: takes off the list every file of src/main/java (or, given paths or folders
relative to src/main/java, the listed files under them), compiles, moves each file that has an error
back onto the list, and repeats until the build compiles. Prints the files that left or joined it.
With --continue, retries nothing and only goes on adding failing files to the list as it stands."""
import os, re, subprocess, sys

os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), ".."))
# Second copies of a class that the build leaves out for good (README, "What does not compile yet").
KEPT_OUT = {"app/call/HeartbeatChannelObserver2.kt", "app/viewmodel/FamilyUiState.kt"}
ROOT = "src/main/java/"
ERR = re.compile(r"(?:file://)?\S*?/(?:app-src|src/main/java)/(\S+?\.(?:kt|java))[:\[]")

def all_files():
    out = []
    for d, _, fs in os.walk(ROOT):
        out += [os.path.join(d, f)[len(ROOT):] for f in fs if f.endswith((".kt", ".java"))]
    return sorted(out)

def write(pending):
    with open("pending.txt", "w") as f:
        f.writelines(p + "\n" for p in sorted(pending))

old = set(open("pending.txt").read().split()) if os.path.exists("pending.txt") else set()
prefixes = [a for a in sys.argv[1:] if a != "--continue"]
if "--continue" in sys.argv:
    pending = set(old)
else:
    pending = {p for p in old if prefixes and not any(p.startswith(x) for x in prefixes)} | KEPT_OUT
files = set(all_files())
while True:
    write(pending)
    r = subprocess.run(["mvn", "-B", "compile"], capture_output=True, text=True)
    if r.returncode == 0:
        break
    bad = {m.group(1) for m in ERR.finditer(r.stdout) if m.group(1) in files} - pending
    if not bad:
        sys.stdout.write(r.stdout[-3000:])
        sys.exit("build fails outside src/main/java")
    print(f"{len(bad)} more files with errors", flush=True)
    pending |= bad
print(f"pending: {len(pending)} of {len(files)} files")
for p in sorted(old - pending):
    print("  compiles now:", p)
for p in sorted(pending - old):
    print("  pending now: ", p)

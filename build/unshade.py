#!/usr/bin/env python3
# Rewrites a Kotlin compiler plugin jar built for kotlin-compiler-embeddable (IntelliJ classes
# shaded under org.jetbrains.kotlin.com.intellij) so that it loads in the kotlin-maven-plugin,
# which runs the unshaded compiler (com.intellij). Only class-file constant-pool strings change.
import struct, sys, zipfile

OLD, NEW = (b"org/jetbrains/kotlin/com/intellij/", b"org.jetbrains.kotlin.com.intellij."), (b"com/intellij/", b"com.intellij.")

def fix(data):
    out = bytearray(data[:10])
    count = struct.unpack(">H", data[8:10])[0]
    i, n = 10, 1
    while n < count:
        tag = data[i]
        if tag == 1:
            ln = struct.unpack(">H", data[i + 1:i + 3])[0]
            s = data[i + 3:i + 3 + ln]
            for o, w in zip(OLD, NEW):
                s = s.replace(o, w)
            out += bytes([1]) + struct.pack(">H", len(s)) + s
            i += 3 + ln
        else:
            size = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 16: 2, 19: 2, 20: 2, 9: 4, 10: 4, 11: 4, 12: 4, 17: 4, 18: 4, 15: 3}[tag]
            out += data[i:i + 1 + size]
            i += 1 + size
            if tag in (5, 6):
                n += 1
        n += 1
    return bytes(out + data[i:])

src, dst = sys.argv[1], sys.argv[2]
with zipfile.ZipFile(src) as zin, zipfile.ZipFile(dst, "w", zipfile.ZIP_DEFLATED) as zout:
    for item in zin.infolist():
        data = zin.read(item.filename)
        if item.filename.endswith(".class"):
            data = fix(data)
        elif item.filename.startswith("META-INF/services/"):
            for o, w in zip(OLD, NEW):
                data = data.replace(o, w)
        zout.writestr(item, data)

"""Writes aapt2's --stable-ids file from the id-holder classes whose fields give resource ids as
numbers (0x7fTTEEEE), so that the linked resources keep those values."""
import os
import re
import sys

src, packages = sys.argv[1], sys.argv[2]
package = open(packages).readline().strip()
field = re.compile(r'static final int (\w+) = (0x7[fF][0-9a-fA-F]{6}|21\d{8});')
kinds = [('Plural', 'plurals'), ('Anim', 'anim'), ('Array', 'array'), ('Bool', 'bool'), ('Drawable', 'drawable'),
         ('String', 'string'), ('Menu', 'menu'), ('Color', 'color'), ('Dimen', 'dimen'),
         ('Layout', 'layout'), ('Id', 'id')]
types, ids = {}, {}
for root, dirs, files in os.walk(src):
    dirs[:] = [d for d in dirs if os.path.join(root, d) != os.path.join(src, 'src')]
    for name in files:
        if not name.endswith('.java'):
            continue
        text = open(os.path.join(root, name), encoding='utf-8').read()
        for res, value in field.findall(text):
            value = int(value, 0)
            if value >> 24 != 0x7f:
                continue
            kind = next((k for c, k in kinds if c in name), None)
            if kind is None:
                continue
            type_byte = (value >> 16) & 0xff
            if types.setdefault(type_byte, kind) != kind:
                sys.exit('type 0x%02x is both %s and %s' % (type_byte, types[type_byte], kind))
            key = '%s/%s' % (kind, res)
            if ids.setdefault(key, value) != value:
                sys.exit('%s has two values' % key)
for key in sorted(ids):
    print('%s:%s = 0x%08x' % (package, key, ids[key]))

#!/usr/bin/env python3
"""Writes the data-binding classes that AGP would generate, from the app's layouts.

usage: gen_bindings.py <res dir> <out dir>
For each layout whose root carries android:tag="layout/<name>_0": <Name>Binding (abstract,
one public final field per view id) and <Name>BindingImpl; then the mapper classes that
the runtime and com.obsadex.play.DataBinderMapperImpl look up.
"""
import os
import re
import sys
import xml.etree.ElementTree as ET

ANDROID = '{http://schemas.android.com/apk/res/android}'
PKG = 'com.obsadex.play.databinding'
R = 'com.hncj.hplay.R'
VIEW_PKG = {'View': 'android.view', 'ViewGroup': 'android.view', 'ViewStub': 'android.view',
            'SurfaceView': 'android.view', 'TextureView': 'android.view', 'WebView': 'android.webkit'}


def camel(name, upper):
    parts = [p for p in name.split('_') if p]
    s = ''.join(p[:1].upper() + p[1:] for p in parts)
    return s if upper else s[:1].lower() + s[1:]


def view_class(tag):
    return tag if '.' in tag else VIEW_PKG.get(tag, 'android.widget') + '.' + tag


def layout_ref(value):
    return value.split('/')[-1]


def fields_of(root):
    fields, seen = [], set()
    for el in root.iter():
        vid = el.get(ANDROID + 'id')
        if not vid or el.tag in ('fragment', 'requestFocus', 'merge'):
            continue
        name = vid.split('/')[-1]
        if name in seen:
            continue
        seen.add(name)
        if el.tag == 'include':
            fields.append((name, PKG + '.' + camel(layout_ref(el.get('layout')), True) + 'Binding', True))
        else:
            fields.append((name, view_class(el.tag), False))
    return fields


def write(out, cls, text):
    with open(os.path.join(out, cls + '.java'), 'w') as f:
        f.write(text)


def main():
    res, out = sys.argv[1], os.path.join(sys.argv[2], *PKG.split('.'))
    os.makedirs(out, exist_ok=True)
    layouts = []
    for fn in sorted(os.listdir(os.path.join(res, 'layout'))):
        if not fn.endswith('.xml'):
            continue
        name = fn[:-4]
        root = ET.parse(os.path.join(res, 'layout', fn)).getroot()
        if root.get(ANDROID + 'tag') != 'layout/%s_0' % name:
            continue
        layouts.append(name)
        cls = camel(name, True) + 'Binding'
        fields = fields_of(root)
        decl = ''.join('  @NonNull public final %s %s;\n' % (t, camel(n, False)) for n, t, _ in fields)
        params = ''.join(', %s %s' % (t, camel(n, False)) for n, t, _ in fields)
        assign = ''.join('    this.%s = %s;\n' % ((camel(n, False),) * 2) for n, _, _ in fields)
        write(out, cls, '''package %(pkg)s;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class %(cls)s extends ViewDataBinding {
%(decl)s
  protected %(cls)s(Object component, View root%(params)s) {
    super(component, root, 0);
%(assign)s  }

  @NonNull
  public static %(cls)s inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static %(cls)s inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, %(r)s.layout.%(name)s, root, attachToRoot);
  }

  @NonNull
  public static %(cls)s bind(@NonNull View view) {
    return new %(cls)sImpl(null, view);
  }
}
''' % dict(pkg=PKG, cls=cls, decl=decl, params=params, assign=assign, r=R, name=name))
        args = ''.join(', %s' % (('%s.bind(root.findViewById(%s.id.%s))' % (t, R, n)) if inc
                                 else '(%s) root.findViewById(%s.id.%s)' % (t, R, n)) for n, t, inc in fields)
        write(out, cls + 'Impl', '''package %(pkg)s;

import android.view.View;

public class %(cls)sImpl extends %(cls)s {
  public %(cls)sImpl(androidx.databinding.DataBindingComponent component, View root) {
    super(component, root%(args)s);
    root.setTag(null);
    setRootTag(root);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
''' % dict(pkg=PKG, cls=cls, args=args))
    cases = ''.join('    if ("layout/%s_0".equals(tag)) return new %sImpl(component, view);\n'
                    % (n, camel(n, True) + 'Binding') for n in layouts)
    keys = ''.join('    if ("layout/%s_0".equals(tag)) return %s.layout.%s;\n' % (n, R, n) for n in layouts)
    write(out, 'GeneratedBinderMapper', '''package %(pkg)s;

import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Maps every binding layout by its root tag, for the layouts no other mapper knows. */
public class GeneratedBinderMapper extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
%(cases)s    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
%(keys)s    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
''' % dict(pkg=PKG, cases=cases, keys=keys))
    d = os.path.join(sys.argv[2], 'androidx', 'databinding')
    os.makedirs(d, exist_ok=True)
    write(d, 'DataBindingComponent', 'package androidx.databinding;\n\n'
          '/** The app\'s binding component: the app declares no instance binding adapters. */\n'
          'public interface DataBindingComponent {\n}\n')
    for pkg, body in (('androidx.databinding', '    addMapper(new com.obsadex.play.DataBinderMapperImpl());\n'
                                               '    addMapper(new %s.GeneratedBinderMapper());\n' % PKG),
                      ('com.chad.library', ''), ('com.jallenia.tools', '')):
        d = os.path.join(sys.argv[2], *pkg.split('.'))
        os.makedirs(d, exist_ok=True)
        write(d, 'DataBinderMapperImpl', '''package %s;

public class DataBinderMapperImpl extends androidx.databinding.MergedDataBinderMapper {
  public DataBinderMapperImpl() {
%s  }
}
''' % (pkg, body))


if __name__ == '__main__':
    main()

// Stand-in for Chromium's ProxyConfig under its renamed name qy.o_2: a the host, b the port, c the PAC URL, d the exclusion list; e no proxy; a(ProxyInfo) the config of a platform proxy (null for none).
package qy;

import android.net.ProxyInfo;

public final class o_2 {
    public static final o_2 e = new o_2(0, "", "", new String[0]);

    public final String a;
    public final int b;
    public final String c;
    public final String[] d;

    public o_2(int port, String host, String pacUrl, String[] exclusionList) {
        this.a = host;
        this.b = port;
        this.c = pacUrl;
        this.d = exclusionList;
    }

    public static o_2 a(ProxyInfo info) {
        if (info == null) {
            return null;
        }
        String pac = info.getPacFileUrl() == null || android.net.Uri.EMPTY.equals(info.getPacFileUrl()) ? "" : info.getPacFileUrl().toString();
        return new o_2(info.getPort(), info.getHost(), pac, info.getExclusionList());
    }
}

// The start command (README): starts the backend stand-in, then the app in Robolectric from the manifest's
// launcher activity, printing each screen that opens. Then it reads commands from standard input, one a line:
//   tap <text> (tap <text>[n]: the n-th that shows it)   type <hint or text> = <value> (nothing after = empties it)   back   sms <mobile>   quit   (a view without text: #id, or #id @ <text in its row>)
//   search <hint>   pick <option> [<option> ...]   refresh   more   allow   deny   file <path>   wait <seconds>   launch
//   back [times]   web <interface> <method> [<argument> ...]   expire <mobile>   credit <mobile> <amount>   (see the README)
//   room <type> ...   (a live room event to the console: chat <nick> <text>, gift <nick> <gift> [count], ...; LiveApi.command)
//   ship <orderId> [parcels]   track <orderId>   agree <orderRefundId>   refuse <orderRefundId> <reason>   receive <orderRefundId>
//                     (the merchant's side of orders and after-sales; OrderApi.command)
package host;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp") // a phone's screen (Robolectric's default is 320x470)
public class StartApp {
    @Test
    public void start() throws Exception {
        Host host = new Host(true);
        System.out.println("[host] backend stand-in at " + host.backend.baseUrl());
        // The person's device has the Alipay app, so paying reaches the billing stand-in (which answers unpaid).
        android.content.pm.PackageInfo alipay = new android.content.pm.PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
        host.launch();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            try {
                if (line.equals("quit")) break;
                else if (line.matches("back( \\d+)?")) host.back(line.equals("back") ? 1 : Integer.parseInt(line.substring(5)));
                else if (line.equals("launch")) host.launch();
                else if (line.startsWith("web ")) {
                    String[] w = line.substring(4).trim().split("\\s+");
                    host.web(w[0], w[1], java.util.Arrays.copyOfRange(w, 2, w.length));
                } else if (line.startsWith("expire ")) {
                    host.backend.endSessions(host.backend.user(line.substring(7).trim()));
                    System.out.println("[host] the backend forgot the sessions of " + line.substring(7).trim());
                } else if (line.startsWith("credit ")) {
                    String[] w = line.substring(7).trim().split("\\s+");
                    System.out.println("[host] " + MineApi.of(host.backend).credit(host.backend.user(w[0]), new java.math.BigDecimal(w[1])));
                }
                else if (line.startsWith("tap ")) host.tap(line.substring(4));
                else if (line.matches("type .+? =( .*)?")) {
                    String[] parts = line.substring(5).split(" =( |$)", 2); // "type <hint> =" empties the input
                    host.type(parts[0], parts[1]);
                } else if (line.startsWith("search ")) host.search(line.substring(7));
                else if (line.startsWith("pick ")) host.pick(line.substring(5).trim().split("\\s+"));
                else if (line.equals("refresh") || line.equals("more")) host.pull(line.equals("more"));
                else if (line.equals("allow") || line.equals("deny")) host.permissions(line.equals("allow"));
                else if (line.startsWith("file ")) host.answer(new java.io.File(line.substring(5).trim()));
                else if (line.startsWith("wait ")) host.pass(java.time.Duration.ofSeconds(Long.parseLong(line.substring(5).trim())));
                else if (line.startsWith("sms ")) System.out.println("[host] code: " + host.backend.smsCodeFor(line.substring(4)));
                else if (line.startsWith("room ")) {
                    System.out.println("[host] " + LiveApi.command(host.backend, line.substring(5)));
                    host.settle();
                } else if (line.matches("(ship|track|agree|refuse|receive) .*")) {
                    System.out.println("[host] " + OrderApi.command(host.backend, line));
                    host.settle();
                } else if (!line.isEmpty()) System.out.println("[host] commands: tap <text or #id>[n] | type <hint or #id> = <value> | search <hint> | pick <option> ... | refresh | more | allow | deny | file <path> | wait <seconds> | launch | back [times] | web <interface> <method> [args] | expire <mobile> | credit <mobile> <amount> | sms <mobile> | room <type> ... | ship <orderId> [parcels] | track <orderId> | agree / refuse <refundId> | receive <refundId> | quit");
            } catch (Exception e) {
                System.out.println("[host] " + e.getMessage());
            }
        }
        host.close();
    }
}

// Stand-in for the radio's backend, which can't be reached from here: the slides API and the app's
// ApiRadio.php, served by the JDK's HttpServer from a JSON data file. Compiled for the tests and the
// start only, never into the app.
//   POST get_slides=get_slider               -> the "slides" array
//   GET listarNoticias|listarRecados|listarPromocoes|listarProgramacao=true
//                                            -> the "noticias", "recados", "promocoes", "programacao" array
//   GET cadastrarPromocao=true&nome&email&cpf&celular&nascimento&id_promocao
//                                            -> records the signup, {"mensagem": ...}; 400 when a field is
//                                               empty or the promotion isn't held
//   any other GET                            -> the picture named by the path's last part, from the folder
//                                               "imagens" beside the data file; 404 when it isn't there
// Pictures that the lists name by file alone are answered as addresses on this server.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Backend {

  private static final String[] LISTS = {"noticias", "recados", "promocoes", "programacao"};
  private static final String[] SIGNUP_FIELDS = {"nome", "email", "cpf", "celular", "nascimento", "id_promocao"};

  /** Each accepted signup, its fields as received. */
  public final List<Map<String, String>> signups = new CopyOnWriteArrayList<>();

  private final JSONObject data;
  private final File pictures;
  private final HttpServer server;

  public Backend(int port, File dataFile) throws IOException, JSONException {
    data = new JSONObject(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
    pictures = new File(dataFile.getAbsoluteFile().getParentFile(), "imagens");
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/", this::handle);
    server.start();
  }

  public static void main(String[] args) throws Exception {
    Backend backend = new Backend(Integer.parseInt(args[0]), new File(args[1]));
    System.out.println("Backend at " + backend.url());
  }

  public String url() {
    return "http://127.0.0.1:" + server.getAddress().getPort();
  }

  public void stop() {
    server.stop(0);
  }

  private void handle(HttpExchange exchange) throws IOException {
    try {
      Map<String, String> params = form(exchange.getRequestURI().getRawQuery());
      if ("POST".equals(exchange.getRequestMethod())) {
        params.putAll(form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
      }
      if ("get_slider".equals(params.get("get_slides"))) {
        send(exchange, 200, "application/json", data.getJSONArray("slides").toString());
        return;
      }
      if (params.containsKey("cadastrarPromocao")) {
        signup(exchange, params);
        return;
      }
      for (String list : LISTS) {
        if (params.containsKey("listar" + Character.toUpperCase(list.charAt(0)) + list.substring(1))) {
          send(exchange, 200, "application/json", withAddresses(data.getJSONArray(list)).toString());
          return;
        }
      }
      String path = exchange.getRequestURI().getPath();
      File picture = new File(pictures, path.substring(path.lastIndexOf('/') + 1));
      if (picture.isFile()) {
        send(exchange, 200, "image/png", Files.readAllBytes(picture.toPath()));
      } else {
        send(exchange, 404, "text/plain", "not found");
      }
    } catch (JSONException e) {
      send(exchange, 500, "text/plain", e.getMessage());
    }
  }

  private void signup(HttpExchange exchange, Map<String, String> params) throws IOException, JSONException {
    for (String field : SIGNUP_FIELDS) {
      if (params.getOrDefault(field, "").isEmpty()) {
        send(exchange, 400, "application/json", new JSONObject().put("erro", "Informe " + field).toString());
        return;
      }
    }
    JSONArray promocoes = data.getJSONArray("promocoes");
    for (int i = 0; i < promocoes.length(); i++) {
      JSONObject promocao = promocoes.getJSONObject(i);
      if (promocao.getString("id").equals(params.get("id_promocao"))) {
        Map<String, String> signup = new LinkedHashMap<>();
        for (String field : SIGNUP_FIELDS) {
          signup.put(field, params.get(field));
        }
        signups.add(signup);
        String mensagem = "Cadastro realizado! Você está participando de " + promocao.getString("titulo");
        send(exchange, 200, "application/json", new JSONObject().put("mensagem", mensagem).toString());
        return;
      }
    }
    send(exchange, 400, "application/json", new JSONObject().put("erro", "Promoção não encontrada").toString());
  }

  /** A copy of the list where a picture named by file alone becomes its address on this server. */
  private JSONArray withAddresses(JSONArray list) throws JSONException {
    JSONArray copy = new JSONArray(list.toString());
    for (int i = 0; i < copy.length(); i++) {
      JSONObject item = copy.getJSONObject(i);
      for (String key : new String[] {"imagem", "noticia_image"}) {
        if (item.has(key) && !item.getString(key).contains("://")) {
          item.put(key, url() + "/imagens/" + item.getString(key));
        }
      }
    }
    return copy;
  }

  private static Map<String, String> form(String encoded) {
    Map<String, String> params = new LinkedHashMap<>();
    if (encoded != null && !encoded.isEmpty()) {
      for (String pair : encoded.split("&")) {
        int eq = pair.indexOf('=');
        String name = eq < 0 ? pair : pair.substring(0, eq);
        String value = eq < 0 ? "" : pair.substring(eq + 1);
        params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
      }
    }
    return params;
  }

  private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
    send(exchange, status, type + "; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
  }

  private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
    exchange.getResponseHeaders().set("Content-Type", type);
    exchange.sendResponseHeaders(status, body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }
}

/*
 * Runs a variant service over gRPC inside one process and calls it end to end. main turns
 * key=value arguments into one Request, starts a server on a free port with ExampleVariantService,
 * opens a plaintext channel to it and passes both to callAll. The service filters a fixed list of
 * five variants by the request's query terms in matches, and each RPC builds its replies from that
 * filtered list inside answer, which ends the call with onError if anything throws. callAll
 * invokes every RPC through the blocking stub, then get through the async stub and count through
 * the future stub, printing each reply or the failing status through print.
 */
package org.garmenix.opencga.storage.server.grpc;

import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.Message;
import com.google.protobuf.TextFormat;
import com.google.protobuf.util.JsonFormat;
import io.grpc.Channel;
import io.grpc.Grpc;
import io.grpc.InsecureChannelCredentials;
import io.grpc.InsecureServerCredentials;
import io.grpc.ManagedChannel;
import io.grpc.Server;
import io.grpc.Status;
import io.grpc.StatusException;
import io.grpc.stub.StreamObserver;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

/**
 * An example of the library's callers: a server that extends VariantServiceImplBase over a few
 * variants held in memory, and a client that calls it through the blocking, async and future
 * stubs. Each argument of main is key=value: field=NAME names the field that distinct and
 * groupBy read, and every other pair is a query term.
 */
public final class VariantServiceExample {

  /**
   * Every member is static, and the private constructor keeps the class from being instantiated.
   */
  private VariantServiceExample() {}

  /**
   * Answers every RPC from VARIANTS. A variant matches a request when each query key names a
   * Variant field whose value, as text, equals the query value.
   */
  static final class ExampleVariantService extends VariantServiceGrpc.VariantServiceImplBase {

    /**
     * Fixed data that every RPC reads. List.of makes it immutable, so matches copies it before
     * filtering. Chromosome 7 holds entries 0, 1 and 4, which the tests rely on.
     */
    static final List<VariantProto.Variant> VARIANTS = List.of(
        variant("7", 117559590, "G", "A"),
        variant("7", 140753336, "A", "T"),
        variant("13", 32315508, "G", "A"),
        variant("17", 43045712, "T", "C"),
        variant("7", 55191822, "T", "A"));

    /**
     * Builds a single-base variant whose end is set equal to its start.
     */
    private static VariantProto.Variant variant(
        String chromosome, int start, String reference, String alternate) {
      return VariantProto.Variant.newBuilder().setChromosome(chromosome).setStart(start)
          .setEnd(start).setReference(reference).setAlternate(alternate).build();
    }

    /**
     * Replies once with the number of variants left after the query filter, so an empty query
     * counts all five.
     */
    @java.lang.Override
    public void count(GenericServiceModel.Request request,
        StreamObserver<GenericServiceModel.LongResponse> responseObserver) {
      answer(responseObserver, () -> List.of(GenericServiceModel.LongResponse.newBuilder()
          .setValue(matches(request).size()).build()));
    }

    /**
     * Reads the field named by the field option, turns each match's value into text, and sends the
     * unique values in natural string order as one reply. For chromosome=7 with field=alternate,
     * the alternates A, T, A become [A, T].
     */
    @java.lang.Override
    public void distinct(GenericServiceModel.Request request,
        StreamObserver<GenericServiceModel.StringArrayResponse> responseObserver) {
      answer(responseObserver, () -> {
        // Resolved inside the Callable, so a missing or unknown field reaches the client through
        // answer's onError instead of escaping the method.
        FieldDescriptor field = optionField(request);
        return List.of(GenericServiceModel.StringArrayResponse.newBuilder().addAllValues(
            matches(request).stream().map(variant -> text(variant, field))
                .distinct().sorted().collect(Collectors.toList())).build());
      });
    }

    /**
     * Server-streaming: each matching variant goes out as its own reply, in the order of VARIANTS.
     */
    @java.lang.Override
    public void get(GenericServiceModel.Request request,
        StreamObserver<VariantProto.Variant> responseObserver) {
      answer(responseObserver, () -> matches(request));
    }

    /**
     * Streams one StringResponse per match, holding the variant printed as compact JSON. The
     * printer can throw a checked exception, which is why the loop runs inside the Callable.
     */
    @java.lang.Override
    public void getJson(GenericServiceModel.Request request,
        StreamObserver<GenericServiceModel.StringResponse> responseObserver) {
      answer(responseObserver, () -> {
        List<GenericServiceModel.StringResponse> replies = new ArrayList<>();
        for (VariantProto.Variant variant : matches(request)) {
          replies.add(GenericServiceModel.StringResponse.newBuilder().setValue(
              JsonFormat.printer().omittingInsignificantWhitespace().print(variant)).build());
        }
        return replies;
      });
    }

    /**
     * Counts the matches per text value of the option field in a single map reply. For
     * chromosome=7 and field=alternate this gives A=2 and T=1.
     */
    @java.lang.Override
    public void groupBy(GenericServiceModel.Request request,
        StreamObserver<GenericServiceModel.GroupResponse> responseObserver) {
      answer(responseObserver, () -> {
        FieldDescriptor field = optionField(request);
        Map<String, Long> groups = matches(request).stream().collect(
            Collectors.groupingBy(variant -> text(variant, field), Collectors.counting()));
        return List.of(GenericServiceModel.GroupResponse.newBuilder().putAllGroups(groups).build());
      });
    }

    /**
     * Sends the replies and completes the call, or ends it with the error that computing them
     * raised.
     */
    private static <T> void answer(StreamObserver<T> responseObserver, Callable<List<T>> replies) {
      // Every reply is computed before any is sent, so a failure produces only onError and never a
      // partial stream followed by an error.
      List<T> computed;
      try {
        computed = replies.call();
      } catch (Exception e) {
        // A StatusException thrown by the field lookups carries INVALID_ARGUMENT and its
        // description to the client.
        responseObserver.onError(e);
        return;
      }
      computed.forEach(responseObserver::onNext);
      responseObserver.onCompleted();
    }

    /**
     * Starts from a mutable copy of all variants and, for each query term, drops those whose field
     * text differs. Terms combine as AND, so an empty query keeps all five, and an unknown key
     * throws as soon as its term is reached.
     */
    private static List<VariantProto.Variant> matches(GenericServiceModel.Request request)
        throws StatusException {
      List<VariantProto.Variant> matches = new ArrayList<>(VARIANTS);
      for (Map.Entry<String, String> term : request.getQueryMap().entrySet()) {
        FieldDescriptor field = field(term.getKey());
        // The comparison is on String.valueOf of the field, so the numeric start field matches
        // only its decimal text, for example start=55191822.
        matches.removeIf(variant -> !text(variant, field).equals(term.getValue()));
      }
      return matches;
    }

    /**
     * The field option must be present. Its absence is rejected with INVALID_ARGUMENT before any
     * name lookup, so getOptionsOrThrow cannot throw here.
     */
    private static FieldDescriptor optionField(GenericServiceModel.Request request)
        throws StatusException {
      if (!request.containsOptions("field")) {
        throw Status.INVALID_ARGUMENT.withDescription("options need a field").asException();
      }
      return field(request.getOptionsOrThrow("field"));
    }

    private static FieldDescriptor field(String name) throws StatusException {
      // Looks up the proto field name in the Variant descriptor. findFieldByName returns null when
      // nothing matches, and that becomes INVALID_ARGUMENT naming the field.
      FieldDescriptor field = VariantProto.Variant.getDescriptor().findFieldByName(name);
      if (field == null) {
        throw Status.INVALID_ARGUMENT.withDescription("no variant field " + name).asException();
      }
      return field;
    }

    private static String text(VariantProto.Variant variant, FieldDescriptor field) {
      // getField returns the boxed value, so this gives "7" for chromosome and the decimal digits
      // for start.
      return String.valueOf(variant.getField(field));
    }
  }

  /**
   * Each argument is split at its first '=', so a value may itself contain '='. Only the key field
   * goes to options, every other key becomes a query term, and a repeated key keeps its last
   * value.
   */
  public static void main(String[] args) throws Exception {
    GenericServiceModel.Request.Builder request = GenericServiceModel.Request.newBuilder();
    for (String arg : args) {
      String[] pair = arg.split("=", 2);
      if (pair[0].equals("field")) {
        request.putOptions(pair[0], pair[1]);
      } else {
        request.putQuery(pair[0], pair[1]);
      }
    }
    // Port 0 lets the system pick a free port, and getPort then reports it for the channel
    // address.
    Server server = Grpc.newServerBuilderForPort(0, InsecureServerCredentials.create())
        .addService(new ExampleVariantService()).build().start();
    ManagedChannel channel = Grpc.newChannelBuilder(
        "localhost:" + server.getPort(), InsecureChannelCredentials.create()).build();
    try {
      callAll(channel, request.build());
    } finally {
      // The channel is shut down first, then the server, each waited on for up to five seconds.
      // The finally block does this whether or not callAll throws.
      channel.shutdownNow().awaitTermination(5, TimeUnit.SECONDS);
      server.shutdownNow().awaitTermination(5, TimeUnit.SECONDS);
    }
  }

  private static void callAll(Channel channel, GenericServiceModel.Request request)
      throws InterruptedException {
    VariantServiceGrpc.VariantServiceBlockingStub blockingStub =
        VariantServiceGrpc.newBlockingStub(channel);
    // Unary blocking calls return a single message, so they are wrapped in a one-element iterator
    // to share print with the streaming calls, whose blocking stub already returns an iterator.
    print("count", () -> List.of(blockingStub.count(request)).iterator());
    print("distinct", () -> List.of(blockingStub.distinct(request)).iterator());
    print("get", () -> blockingStub.get(request));
    print("getJson", () -> blockingStub.getJson(request));
    print("groupBy", () -> List.of(blockingStub.groupBy(request)).iterator());

    // The async stub returns at once. The latch holds callAll until the stream ends with either
    // onCompleted or onError, each of which counts down once.
    CountDownLatch done = new CountDownLatch(1);
    VariantServiceGrpc.newStub(channel).get(request, new StreamObserver<VariantProto.Variant>() {
      @java.lang.Override
      public void onNext(VariantProto.Variant variant) {
        System.out.println("async get: " + TextFormat.printer().shortDebugString(variant));
      }

      @java.lang.Override
      public void onError(Throwable t) {
        System.out.println("async get failed: " + Status.fromThrowable(t));
        done.countDown();
      }

      @java.lang.Override
      public void onCompleted() {
        done.countDown();
      }
    });
    done.await();

    // get() blocks on the future. A failure arrives as ExecutionException, which print turns back
    // into the status with Status.fromThrowable.
    print("future count",
        () -> List.of(VariantServiceGrpc.newFutureStub(channel).count(request).get()).iterator());
  }

  /**
   * Prints each reply of a call on its own line, or the status that the call failed with.
   */
  private static void print(String name, Callable<Iterator<? extends Message>> call) {
    try {
      // For streaming calls the iterator pulls replies lazily, so a server error can surface in
      // hasNext or next. It is still caught below, after the earlier replies have printed.
      for (Iterator<? extends Message> replies = call.call(); replies.hasNext(); ) {
        System.out.println(name + ": " + TextFormat.printer().shortDebugString(replies.next()));
      }
    } catch (Exception e) {
      System.out.println(name + " failed: " + Status.fromThrowable(e));
    }
  }
}

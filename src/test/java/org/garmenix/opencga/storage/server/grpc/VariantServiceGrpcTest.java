/*
 * Tests the generated stubs against ExampleVariantService over an in-process channel. It checks
 * the replies to a chromosome 7 query, the INVALID_ARGUMENT statuses for bad requests and
 * UNIMPLEMENTED for methods the service does not override. Each test calls serve, which starts a
 * fresh server under a generated name and stores the server and channel in fields so the AfterEach
 * hook can shut them down. Both builders use directExecutor, so calls run on the calling thread,
 * and collect turns the async stub's callbacks into a list.
 */
package org.garmenix.opencga.storage.server.grpc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.protobuf.util.JsonFormat;
import io.grpc.BindableService;
import io.grpc.ManagedChannel;
import io.grpc.Server;
import io.grpc.Status;
import io.grpc.StatusRuntimeException;
import io.grpc.inprocess.InProcessChannelBuilder;
import io.grpc.inprocess.InProcessServerBuilder;
import io.grpc.stub.StreamObserver;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Calls the service through the real stubs over an in-process channel.
 */
class VariantServiceGrpcTest {

  /**
   * Queries chromosome=7 with field=alternate. This matches variants 0, 1 and 4 of VARIANTS, whose
   * alternates are A, T and A.
   */
  private static final GenericServiceModel.Request CHROMOSOME_7 = GenericServiceModel.Request
      .newBuilder().putQuery("chromosome", "7").putOptions("field", "alternate").build();
  /**
   * The expected matches of CHROMOSOME_7, in the order the service streams them.
   */
  private static final List<VariantProto.Variant> VARIANTS_7 = List.of(
      VariantServiceExample.ExampleVariantService.VARIANTS.get(0),
      VariantServiceExample.ExampleVariantService.VARIANTS.get(1),
      VariantServiceExample.ExampleVariantService.VARIANTS.get(4));

  private Server server;
  private ManagedChannel channel;

  /**
   * Must run in every test: shutDown dereferences both fields, which stay null until this sets
   * them.
   */
  private ManagedChannel serve(BindableService service) throws Exception {
    // A unique name for each test keeps a channel from reaching another test's server.
    String name = InProcessServerBuilder.generateName();
    server = InProcessServerBuilder.forName(name).directExecutor().addService(service).build()
        .start();
    return channel = InProcessChannelBuilder.forName(name).directExecutor().build();
  }

  @AfterEach
  void shutDown() {
    channel.shutdownNow();
    server.shutdownNow();
  }

  @Test
  void blockingStubAnswersEveryRpcAndThrowsTheServersStatus() throws Exception {
    VariantServiceGrpc.VariantServiceBlockingStub stub =
        VariantServiceGrpc.newBlockingStub(serve(new VariantServiceExample.ExampleVariantService()));

    assertEquals(3, stub.count(CHROMOSOME_7).getValue());
    // distinct sorts its values, and the duplicate A from the third match collapses into one.
    assertEquals(List.of("A", "T"), stub.distinct(CHROMOSOME_7).getValuesList());
    // groupBy counts two A alternates and one T.
    assertEquals(Map.of("A", 2L, "T", 1L), stub.groupBy(CHROMOSOME_7).getGroupsMap());
    List<VariantProto.Variant> variants = new ArrayList<>();
    stub.get(CHROMOSOME_7).forEachRemaining(variants::add);
    assertEquals(VARIANTS_7, variants);
    List<VariantProto.Variant> parsed = new ArrayList<>();
    // Round-trips each JSON reply through the parser. Equality with VARIANTS_7 shows that the JSON
    // keeps every set field.
    stub.getJson(CHROMOSOME_7).forEachRemaining(json -> {
      VariantProto.Variant.Builder variant = VariantProto.Variant.newBuilder();
      try {
        JsonFormat.parser().merge(json.getValue(), variant);
      } catch (Exception e) {
        // The parser's checked exception cannot leave the lambda, so it is rethrown as an error
        // that fails the test.
        throw new AssertionError(e);
      }
      parsed.add(variant.build());
    });
    assertEquals(VARIANTS_7, parsed);
    // The default request has no query terms, so all five variants are counted.
    assertEquals(5, stub.count(GenericServiceModel.Request.getDefaultInstance()).getValue());

    // Three bad requests: an unknown query key, a field option naming no field (it replaces
    // alternate), and no options at all. groupBy must reject each with INVALID_ARGUMENT.
    for (GenericServiceModel.Request invalid : List.of(
        CHROMOSOME_7.toBuilder().putQuery("colour", "red").build(),
        CHROMOSOME_7.toBuilder().putOptions("field", "colour").build(),
        CHROMOSOME_7.toBuilder().clearOptions().build())) {
      StatusRuntimeException e =
          assertThrows(StatusRuntimeException.class, () -> stub.groupBy(invalid));
      assertEquals(Status.Code.INVALID_ARGUMENT, e.getStatus().getCode());
    }
  }

  @Test
  void asyncStubDeliversRepliesThenCompletes() throws Exception {
    VariantServiceGrpc.VariantServiceStub stub =
        VariantServiceGrpc.newStub(serve(new VariantServiceExample.ExampleVariantService()));

    assertEquals(VARIANTS_7,
        VariantServiceGrpcTest.<VariantProto.Variant>collect(
            observer -> stub.get(CHROMOSOME_7, observer)));
    // count is unary, but the async stub still delivers its result as one onNext followed by
    // onCompleted.
    assertEquals(List.of(GenericServiceModel.LongResponse.newBuilder().setValue(3).build()),
        VariantServiceGrpcTest.<GenericServiceModel.LongResponse>collect(
            observer -> stub.count(CHROMOSOME_7, observer)));
  }

  /**
   * Gathers what a call delivers to its observer, completing once the call completes.
   */
  private static <T> List<T> collect(java.util.function.Consumer<StreamObserver<T>> call)
      throws Exception {
    // Replies collect in onNext, and the list is handed over only in onCompleted. onError
    // completes the future exceptionally, so get rethrows the error wrapped in ExecutionException.
    List<T> replies = new ArrayList<>();
    CompletableFuture<List<T>> completed = new CompletableFuture<>();
    call.accept(new StreamObserver<T>() {
      @java.lang.Override
      public void onNext(T reply) {
        replies.add(reply);
      }

      @java.lang.Override
      public void onError(Throwable t) {
        completed.completeExceptionally(t);
      }

      @java.lang.Override
      public void onCompleted() {
        completed.complete(replies);
      }
    });
    // The wait is bounded, so a call that never finishes fails the test after five seconds with
    // TimeoutException.
    return completed.get(5, TimeUnit.SECONDS);
  }

  @Test
  void futureStubCompletesWithTheReplyOrFailsWithTheStatus() throws Exception {
    VariantServiceGrpc.VariantServiceFutureStub stub =
        VariantServiceGrpc.newFutureStub(serve(new VariantServiceExample.ExampleVariantService()));

    assertEquals(3, stub.count(CHROMOSOME_7).get().getValue());
    assertEquals(List.of("A", "T"), stub.distinct(CHROMOSOME_7).get().getValuesList());
    assertEquals(Map.of("A", 2L, "T", 1L), stub.groupBy(CHROMOSOME_7).get().getGroupsMap());
    // The default request lacks the field option, so distinct fails and the future's get wraps the
    // status exception. Status.fromThrowable finds the status in the cause chain.
    ExecutionException e = assertThrows(ExecutionException.class,
        () -> stub.distinct(GenericServiceModel.Request.getDefaultInstance()).get());
    assertEquals(Status.Code.INVALID_ARGUMENT, Status.fromThrowable(e).getCode());
  }

  @Test
  void methodsLeftAloneAnswerUnimplemented() throws Exception {
    // The anonymous subclass overrides nothing, so every RPC falls through to the base class
    // defaults.
    VariantServiceGrpc.VariantServiceBlockingStub stub = VariantServiceGrpc.newBlockingStub(
        serve(new VariantServiceGrpc.VariantServiceImplBase() {}));

    StatusRuntimeException unary = assertThrows(StatusRuntimeException.class,
        () -> stub.count(CHROMOSOME_7));
    assertEquals(Status.Code.UNIMPLEMENTED, unary.getStatus().getCode());
    // For a streaming call the blocking stub returns an iterator at once. The status arrives only
    // when hasNext reads from the call.
    StatusRuntimeException streaming = assertThrows(StatusRuntimeException.class,
        () -> stub.getJson(CHROMOSOME_7).hasNext());
    assertEquals(Status.Code.UNIMPLEMENTED, streaming.getStatus().getCode());
    // The UNIMPLEMENTED description names the method that was called.
    assertTrue(streaming.getStatus().getDescription().contains("getJson"));
  }
}

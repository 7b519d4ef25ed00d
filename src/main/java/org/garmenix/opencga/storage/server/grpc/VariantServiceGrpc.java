/*
 * Defines the client and server bindings for a five-method gRPC variant service: count, distinct
 * and groupBy are unary, while get and getJson stream many responses back for one request. Each
 * method's MethodDescriptor is built lazily on first use and cached in a volatile static field.
 * The three client stubs, the server binding in VariantServiceImplBase.bindService and the
 * aggregate ServiceDescriptor all obtain descriptors through these getters, so every part uses the
 * same instances. On the server, bindService wraps the implementation in MethodHandlers objects
 * keyed by integer ids, which route each incoming call back to the matching overridable method.
 * Schema suppliers tie each descriptor to the protobuf descriptors held by VariantServiceModel, so
 * reflection can describe the service.
 */
package org.garmenix.opencga.storage.server.grpc;

import static io.grpc.MethodDescriptor.generateFullMethodName;
import static io.grpc.stub.ClientCalls.asyncServerStreamingCall;
import static io.grpc.stub.ClientCalls.asyncUnaryCall;
import static io.grpc.stub.ClientCalls.blockingServerStreamingCall;
import static io.grpc.stub.ClientCalls.blockingUnaryCall;
import static io.grpc.stub.ClientCalls.futureUnaryCall;
import static io.grpc.stub.ServerCalls.asyncServerStreamingCall;
import static io.grpc.stub.ServerCalls.asyncUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall;

public final class VariantServiceGrpc {

  /**
   * The class only holds static members and nested types, so the private constructor prevents
   * instances.
   */
  private VariantServiceGrpc() {}

  /**
   * Must equal the fully qualified service name in the proto. Each full method name is this, then
   * "/", then the method, e.g. "org.garmenix.opencga.storage.server.grpc.VariantService/count".
   */
  public static final String SERVICE_NAME = "org.garmenix.opencga.storage.server.grpc.VariantService";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<GenericServiceModel.Request,
      GenericServiceModel.LongResponse> getCountMethod;

  /**
   * The annotation repeats the name, request type, response type and call kind that the builder
   * below sets, so tooling can find the method without calling it; the two must be changed
   * together.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "count",
      requestType = GenericServiceModel.Request.class,
      responseType = GenericServiceModel.LongResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<GenericServiceModel.Request,
      GenericServiceModel.LongResponse> getCountMethod() {
    // A local copy lets the fast path read the volatile field only once.
    io.grpc.MethodDescriptor<GenericServiceModel.Request, GenericServiceModel.LongResponse> getCountMethod;
    // Double-checked locking: the first check runs without the lock, and the volatile field
    // guarantees that a thread seeing a non-null value also sees the fully built descriptor.
    if ((getCountMethod = VariantServiceGrpc.getCountMethod) == null) {
      synchronized (VariantServiceGrpc.class) {
        // The check is repeated under the lock because another thread may have built the
        // descriptor between the first check and taking the lock; without it, two distinct
        // descriptors could be created and cached in turn.
        if ((getCountMethod = VariantServiceGrpc.getCountMethod) == null) {
          // Assigns the field and the local in one step. Each marshaller uses the message's
          // default instance as the prototype for parsing incoming bytes. The supplier named
          // "count" lets reflection look up this method in the proto service.
          VariantServiceGrpc.getCountMethod = getCountMethod = 
              io.grpc.MethodDescriptor.<GenericServiceModel.Request, GenericServiceModel.LongResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  SERVICE_NAME, "count"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  GenericServiceModel.Request.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  GenericServiceModel.LongResponse.getDefaultInstance()))
                  .setSchemaDescriptor(new VariantServiceMethodDescriptorSupplier("count"))
                  .build();
          }
        }
     }
     // Returns the local, avoiding a second volatile read.
     return getCountMethod;
  }

  /**
   * Cached descriptor for the unary distinct call, filled by the same lazy, locked pattern as
   * count.
   */
  private static volatile io.grpc.MethodDescriptor<GenericServiceModel.Request,
      GenericServiceModel.StringArrayResponse> getDistinctMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "distinct",
      requestType = GenericServiceModel.Request.class,
      responseType = GenericServiceModel.StringArrayResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<GenericServiceModel.Request,
      GenericServiceModel.StringArrayResponse> getDistinctMethod() {
    io.grpc.MethodDescriptor<GenericServiceModel.Request, GenericServiceModel.StringArrayResponse> getDistinctMethod;
    if ((getDistinctMethod = VariantServiceGrpc.getDistinctMethod) == null) {
      synchronized (VariantServiceGrpc.class) {
        if ((getDistinctMethod = VariantServiceGrpc.getDistinctMethod) == null) {
          VariantServiceGrpc.getDistinctMethod = getDistinctMethod = 
              io.grpc.MethodDescriptor.<GenericServiceModel.Request, GenericServiceModel.StringArrayResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  SERVICE_NAME, "distinct"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  GenericServiceModel.Request.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  GenericServiceModel.StringArrayResponse.getDefaultInstance()))
                  .setSchemaDescriptor(new VariantServiceMethodDescriptorSupplier("distinct"))
                  .build();
          }
        }
     }
     return getDistinctMethod;
  }

  private static volatile io.grpc.MethodDescriptor<GenericServiceModel.Request,
      VariantProto.Variant> getGetMethod;

  /**
   * get is SERVER_STREAMING: one Request yields a sequence of Variant messages, which is why
   * bindService uses asyncServerStreamingCall for it.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "get",
      requestType = GenericServiceModel.Request.class,
      responseType = VariantProto.Variant.class,
      methodType = io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
  public static io.grpc.MethodDescriptor<GenericServiceModel.Request,
      VariantProto.Variant> getGetMethod() {
    io.grpc.MethodDescriptor<GenericServiceModel.Request, VariantProto.Variant> getGetMethod;
    if ((getGetMethod = VariantServiceGrpc.getGetMethod) == null) {
      synchronized (VariantServiceGrpc.class) {
        if ((getGetMethod = VariantServiceGrpc.getGetMethod) == null) {
          VariantServiceGrpc.getGetMethod = getGetMethod = 
              io.grpc.MethodDescriptor.<GenericServiceModel.Request, VariantProto.Variant>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(generateFullMethodName(
                  SERVICE_NAME, "get"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  GenericServiceModel.Request.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  VariantProto.Variant.getDefaultInstance()))
                  .setSchemaDescriptor(new VariantServiceMethodDescriptorSupplier("get"))
                  .build();
          }
        }
     }
     return getGetMethod;
  }

  private static volatile io.grpc.MethodDescriptor<GenericServiceModel.Request,
      GenericServiceModel.StringResponse> getGetJsonMethod;

  /**
   * getJson is also server streaming, and each message in its stream is a StringResponse.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "getJson",
      requestType = GenericServiceModel.Request.class,
      responseType = GenericServiceModel.StringResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
  public static io.grpc.MethodDescriptor<GenericServiceModel.Request,
      GenericServiceModel.StringResponse> getGetJsonMethod() {
    io.grpc.MethodDescriptor<GenericServiceModel.Request, GenericServiceModel.StringResponse> getGetJsonMethod;
    if ((getGetJsonMethod = VariantServiceGrpc.getGetJsonMethod) == null) {
      synchronized (VariantServiceGrpc.class) {
        if ((getGetJsonMethod = VariantServiceGrpc.getGetJsonMethod) == null) {
          VariantServiceGrpc.getGetJsonMethod = getGetJsonMethod = 
              io.grpc.MethodDescriptor.<GenericServiceModel.Request, GenericServiceModel.StringResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(generateFullMethodName(
                  SERVICE_NAME, "getJson"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  GenericServiceModel.Request.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  GenericServiceModel.StringResponse.getDefaultInstance()))
                  .setSchemaDescriptor(new VariantServiceMethodDescriptorSupplier("getJson"))
                  .build();
          }
        }
     }
     return getGetJsonMethod;
  }

  private static volatile io.grpc.MethodDescriptor<GenericServiceModel.Request,
      GenericServiceModel.GroupResponse> getGroupByMethod;

  /**
   * groupBy is unary and returns a single GroupResponse per request.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "groupBy",
      requestType = GenericServiceModel.Request.class,
      responseType = GenericServiceModel.GroupResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<GenericServiceModel.Request,
      GenericServiceModel.GroupResponse> getGroupByMethod() {
    io.grpc.MethodDescriptor<GenericServiceModel.Request, GenericServiceModel.GroupResponse> getGroupByMethod;
    if ((getGroupByMethod = VariantServiceGrpc.getGroupByMethod) == null) {
      synchronized (VariantServiceGrpc.class) {
        if ((getGroupByMethod = VariantServiceGrpc.getGroupByMethod) == null) {
          VariantServiceGrpc.getGroupByMethod = getGroupByMethod = 
              io.grpc.MethodDescriptor.<GenericServiceModel.Request, GenericServiceModel.GroupResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  SERVICE_NAME, "groupBy"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  GenericServiceModel.Request.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  GenericServiceModel.GroupResponse.getDefaultInstance()))
                  .setSchemaDescriptor(new VariantServiceMethodDescriptorSupplier("groupBy"))
                  .build();
          }
        }
     }
     return getGroupByMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static VariantServiceStub newStub(io.grpc.Channel channel) {
    // The factory lets AbstractStub.newStub create this concrete stub type from a channel and
    // default CallOptions.
    io.grpc.stub.AbstractStub.StubFactory<VariantServiceStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<VariantServiceStub>() {
        @java.lang.Override
        public VariantServiceStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new VariantServiceStub(channel, callOptions);
        }
      };
    return VariantServiceStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static VariantServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Same factory pattern as newStub, producing the blocking variant.
    io.grpc.stub.AbstractStub.StubFactory<VariantServiceBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<VariantServiceBlockingStub>() {
        @java.lang.Override
        public VariantServiceBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new VariantServiceBlockingStub(channel, callOptions);
        }
      };
    return VariantServiceBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static VariantServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Same factory pattern, producing the future variant.
    io.grpc.stub.AbstractStub.StubFactory<VariantServiceFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<VariantServiceFutureStub>() {
        @java.lang.Override
        public VariantServiceFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new VariantServiceFutureStub(channel, callOptions);
        }
      };
    return VariantServiceFutureStub.newStub(factory, channel);
  }

  /**
   * Server implementations subclass this and override the five methods; each default body answers
   * with an unimplemented status through asyncUnimplementedUnaryCall, so a method left
   * unoverridden still returns a status to the client instead of hanging.
   */
  public static abstract class VariantServiceImplBase implements io.grpc.BindableService {

    public void count(GenericServiceModel.Request request,
        io.grpc.stub.StreamObserver<GenericServiceModel.LongResponse> responseObserver) {
      asyncUnimplementedUnaryCall(getCountMethod(), responseObserver);
    }

    public void distinct(GenericServiceModel.Request request,
        io.grpc.stub.StreamObserver<GenericServiceModel.StringArrayResponse> responseObserver) {
      asyncUnimplementedUnaryCall(getDistinctMethod(), responseObserver);
    }

    public void get(GenericServiceModel.Request request,
        io.grpc.stub.StreamObserver<VariantProto.Variant> responseObserver) {
      asyncUnimplementedUnaryCall(getGetMethod(), responseObserver);
    }

    public void getJson(GenericServiceModel.Request request,
        io.grpc.stub.StreamObserver<GenericServiceModel.StringResponse> responseObserver) {
      asyncUnimplementedUnaryCall(getGetJsonMethod(), responseObserver);
    }

    public void groupBy(GenericServiceModel.Request request,
        io.grpc.stub.StreamObserver<GenericServiceModel.GroupResponse> responseObserver) {
      asyncUnimplementedUnaryCall(getGroupByMethod(), responseObserver);
    }

    /**
     * Pairs each descriptor with a handler. The adapter must match the descriptor's kind
     * (asyncUnaryCall for unary, asyncServerStreamingCall for streaming), and the id passed to
     * MethodHandlers must match the case in its invoke switch. For example, groupBy is bound with
     * METHODID_GROUP_BY, so invoke reaches serviceImpl.groupBy.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getCountMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                GenericServiceModel.Request,
                GenericServiceModel.LongResponse>(
                  this, METHODID_COUNT)))
          .addMethod(
            getDistinctMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                GenericServiceModel.Request,
                GenericServiceModel.StringArrayResponse>(
                  this, METHODID_DISTINCT)))
          .addMethod(
            getGetMethod(),
            asyncServerStreamingCall(
              new MethodHandlers<
                GenericServiceModel.Request,
                VariantProto.Variant>(
                  this, METHODID_GET)))
          .addMethod(
            getGetJsonMethod(),
            asyncServerStreamingCall(
              new MethodHandlers<
                GenericServiceModel.Request,
                GenericServiceModel.StringResponse>(
                  this, METHODID_GET_JSON)))
          .addMethod(
            getGroupByMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                GenericServiceModel.Request,
                GenericServiceModel.GroupResponse>(
                  this, METHODID_GROUP_BY)))
          .build();
    }
  }

  /**
   * Each call opens a new ClientCall on the stub's channel with its current CallOptions and
   * delivers the results to the given observer without blocking.
   */
  public static final class VariantServiceStub extends io.grpc.stub.AbstractAsyncStub<VariantServiceStub> {
    private VariantServiceStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls build when deriving a copy with changed options, such as a deadline, so
     * the copy keeps this concrete type.
     */
    @java.lang.Override
    protected VariantServiceStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new VariantServiceStub(channel, callOptions);
    }

    public void count(GenericServiceModel.Request request,
        io.grpc.stub.StreamObserver<GenericServiceModel.LongResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getCountMethod(), getCallOptions()), request, responseObserver);
    }

    public void distinct(GenericServiceModel.Request request,
        io.grpc.stub.StreamObserver<GenericServiceModel.StringArrayResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getDistinctMethod(), getCallOptions()), request, responseObserver);
    }

    public void get(GenericServiceModel.Request request,
        io.grpc.stub.StreamObserver<VariantProto.Variant> responseObserver) {
      // For the streaming call, the observer receives onNext once per Variant and then onCompleted
      // or onError.
      asyncServerStreamingCall(
          getChannel().newCall(getGetMethod(), getCallOptions()), request, responseObserver);
    }

    public void getJson(GenericServiceModel.Request request,
        io.grpc.stub.StreamObserver<GenericServiceModel.StringResponse> responseObserver) {
      asyncServerStreamingCall(
          getChannel().newCall(getGetJsonMethod(), getCallOptions()), request, responseObserver);
    }

    public void groupBy(GenericServiceModel.Request request,
        io.grpc.stub.StreamObserver<GenericServiceModel.GroupResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getGroupByMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Unary methods return the response directly and throw StatusRuntimeException when the call
   * fails.
   */
  public static final class VariantServiceBlockingStub extends io.grpc.stub.AbstractBlockingStub<VariantServiceBlockingStub> {
    private VariantServiceBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected VariantServiceBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new VariantServiceBlockingStub(channel, callOptions);
    }

    public GenericServiceModel.LongResponse count(GenericServiceModel.Request request) {
      return blockingUnaryCall(
          getChannel(), getCountMethod(), getCallOptions(), request);
    }

    public GenericServiceModel.StringArrayResponse distinct(GenericServiceModel.Request request) {
      return blockingUnaryCall(
          getChannel(), getDistinctMethod(), getCallOptions(), request);
    }

    /**
     * The returned iterator yields Variant messages as the server sends them, and its hasNext and
     * next block until the next message or the end of the stream.
     */
    public java.util.Iterator<VariantProto.Variant> get(
        GenericServiceModel.Request request) {
      return blockingServerStreamingCall(
          getChannel(), getGetMethod(), getCallOptions(), request);
    }

    public java.util.Iterator<GenericServiceModel.StringResponse> getJson(
        GenericServiceModel.Request request) {
      return blockingServerStreamingCall(
          getChannel(), getGetJsonMethod(), getCallOptions(), request);
    }

    public GenericServiceModel.GroupResponse groupBy(GenericServiceModel.Request request) {
      return blockingUnaryCall(
          getChannel(), getGroupByMethod(), getCallOptions(), request);
    }
  }

  /**
   * Only the three unary methods appear here; get and getJson stream their results, so they have
   * no single-future form.
   */
  public static final class VariantServiceFutureStub extends io.grpc.stub.AbstractFutureStub<VariantServiceFutureStub> {
    private VariantServiceFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected VariantServiceFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new VariantServiceFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<GenericServiceModel.LongResponse> count(
        GenericServiceModel.Request request) {
      return futureUnaryCall(
          getChannel().newCall(getCountMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<GenericServiceModel.StringArrayResponse> distinct(
        GenericServiceModel.Request request) {
      return futureUnaryCall(
          getChannel().newCall(getDistinctMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<GenericServiceModel.GroupResponse> groupBy(
        GenericServiceModel.Request request) {
      return futureUnaryCall(
          getChannel().newCall(getGroupByMethod(), getCallOptions()), request);
    }
  }

  /**
   * These ids are the dispatch keys passed in bindService and switched on in
   * MethodHandlers.invoke; they must stay unique and must agree between the two places.
   */
  private static final int METHODID_COUNT = 0;
  private static final int METHODID_DISTINCT = 1;
  private static final int METHODID_GET = 2;
  private static final int METHODID_GET_JSON = 3;
  private static final int METHODID_GROUP_BY = 4;

  /**
   * Implements all four server-call interfaces so one class can serve any adapter. Only the
   * request-taking invoke is reached, because this service has only unary and server-streaming
   * methods.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    private final VariantServiceImplBase serviceImpl;
    private final int methodId;

    MethodHandlers(VariantServiceImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * The unchecked casts hold because bindService pairs each id with a descriptor of exactly
     * these request and response types. The default branch is reached only by an id outside the
     * five constants.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_COUNT:
          serviceImpl.count((GenericServiceModel.Request) request,
              (io.grpc.stub.StreamObserver<GenericServiceModel.LongResponse>) responseObserver);
          break;
        case METHODID_DISTINCT:
          serviceImpl.distinct((GenericServiceModel.Request) request,
              (io.grpc.stub.StreamObserver<GenericServiceModel.StringArrayResponse>) responseObserver);
          break;
        case METHODID_GET:
          serviceImpl.get((GenericServiceModel.Request) request,
              (io.grpc.stub.StreamObserver<VariantProto.Variant>) responseObserver);
          break;
        case METHODID_GET_JSON:
          serviceImpl.getJson((GenericServiceModel.Request) request,
              (io.grpc.stub.StreamObserver<GenericServiceModel.StringResponse>) responseObserver);
          break;
        case METHODID_GROUP_BY:
          serviceImpl.groupBy((GenericServiceModel.Request) request,
              (io.grpc.stub.StreamObserver<GenericServiceModel.GroupResponse>) responseObserver);
          break;
        default:
          throw new AssertionError();
      }
    }

    /**
     * This overload serves client-streaming and bidirectional calls; the service defines neither,
     * so every id falls to the default branch and throws.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Resolves the proto file descriptor from VariantServiceModel and then the service by the name
   * "VariantService"; that name must match the service name inside the serialized descriptor.
   */
  private static abstract class VariantServiceBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    VariantServiceBaseDescriptorSupplier() {}

    @java.lang.Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      return VariantServiceModel.getDescriptor();
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      return getFileDescriptor().findServiceByName("VariantService");
    }
  }

  /**
   * File-level supplier, attached to the whole ServiceDescriptor.
   */
  private static final class VariantServiceFileDescriptorSupplier
      extends VariantServiceBaseDescriptorSupplier {
    VariantServiceFileDescriptorSupplier() {}
  }

  /**
   * Per-method supplier; each descriptor built above gets one that carries its proto method name.
   */
  private static final class VariantServiceMethodDescriptorSupplier
      extends VariantServiceBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    private final String methodName;

    VariantServiceMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      // findMethodByName returns null if methodName does not match a method in the proto service.
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * Cached aggregate descriptor, built once by getServiceDescriptor.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Uses the same double-checked locking as the method getters and returns one ServiceDescriptor
   * listing all five methods.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (VariantServiceGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // The getXMethod calls inside this block lock on the same class monitor; Java intrinsic
          // locks are reentrant, so the nested locking cannot deadlock.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new VariantServiceFileDescriptorSupplier())
              .addMethod(getCountMethod())
              .addMethod(getDistinctMethod())
              .addMethod(getGetMethod())
              .addMethod(getGetJsonMethod())
              .addMethod(getGroupByMethod())
              .build();
        }
      }
    }
    return result;
  }
}

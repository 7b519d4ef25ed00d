/*
 * Checks that the protobuf descriptor of the variant service file and the gRPC service descriptor
 * agree. The file must depend on the generic model and variant protos in that order. Its
 * VariantService must carry the full name the stubs use, with methods in declared order and the
 * expected request type, reply type and streaming flag. The test then checks that the schema
 * objects of the gRPC descriptor point back to the same protobuf service and methods, which is
 * what reflection tools follow.
 */
package org.garmenix.opencga.storage.server.grpc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.google.protobuf.Descriptors;
import io.grpc.MethodDescriptor;
import io.grpc.protobuf.ProtoMethodDescriptorSupplier;
import io.grpc.protobuf.ProtoServiceDescriptorSupplier;
import java.util.List;
import org.junit.jupiter.api.Test;

/**
 * Checks the service as reflection tools see it.
 */
class VariantServiceModelTest {

  @Test
  void descriptorHoldsTheServiceThatTheStubsCall() {
    Descriptors.FileDescriptor file = VariantServiceModel.getDescriptor();
    // Comparing lists fixes the import order as well as the set of imports.
    assertEquals(List.of(GenericServiceModel.getDescriptor(), VariantProto.getDescriptor()),
        file.getDependencies());
    Descriptors.ServiceDescriptor service = file.findServiceByName("VariantService");
    assertEquals(VariantServiceGrpc.SERVICE_NAME, service.getFullName());

    Descriptors.Descriptor request = GenericServiceModel.Request.getDescriptor();
    List<List<Object>> expected = List.of(
        List.of("count", request, GenericServiceModel.LongResponse.getDescriptor(), false),
        List.of("distinct", request, GenericServiceModel.StringArrayResponse.getDescriptor(), false),
        List.of("get", request, VariantProto.Variant.getDescriptor(), true),
        List.of("getJson", request, GenericServiceModel.StringResponse.getDescriptor(), true),
        List.of("groupBy", request, GenericServiceModel.GroupResponse.getDescriptor(), false));
    // Each method is reduced to its name, input, output and server-streaming flag. Only get and
    // getJson are expected to stream.
    assertEquals(expected, service.getMethods().stream().map(method -> List.<Object>of(
        method.getName(), method.getInputType(), method.getOutputType(),
        method.isServerStreaming())).toList());

    io.grpc.ServiceDescriptor grpcService = VariantServiceGrpc.getServiceDescriptor();
    // assertSame rather than assertEquals: the supplier must hand back the very descriptor
    // instance held by the file.
    assertSame(service,
        ((ProtoServiceDescriptorSupplier) grpcService.getSchemaDescriptor()).getServiceDescriptor());
    // Every gRPC method's bare name must equal the name of its protobuf schema method.
    for (MethodDescriptor<?, ?> method : grpcService.getMethods()) {
      Descriptors.MethodDescriptor schema =
          ((ProtoMethodDescriptorSupplier) method.getSchemaDescriptor()).getMethodDescriptor();
      assertEquals(method.getBareMethodName(), schema.getName());
    }
  }
}
